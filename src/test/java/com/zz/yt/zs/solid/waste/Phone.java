package com.zz.yt.zs.solid.waste;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelnobex.android.jar.app.ConfigKeys;
import com.pelnobex.android.jar.app.Latte;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;
import com.zz.yt.zs.solid.waste.activitys.page.WelcomePageActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;
import com.zz.yt.zs.solid.waste.server.MapLocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;
import io.reactivex.android.schedulers.AndroidSchedulers;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as the phone and its user would, against the stand-in server.
 */
public final class Phone {
    public static final Backend SERVER = Backend.shared();

    private Phone() {
    }

    /**
     * Points the app at the stand-in server by its settings: the Latte configurator's API host, and
     * the JVM's proxy settings for the one fixed-IP address (the version check). Also plays the
     * host's part: the permissions and special accesses the app asks for are granted, and its bound
     * service answers bindService.
     */
    public static void connect() throws Exception {
        // what the last test left in flight is answered before the records start afresh, and its
        // replies, queued for the last test's screens, are dropped (a new process never gets them)
        SERVER.awaitQuiet();
        Field rxMain = AndroidSchedulers.mainThread().getClass().getDeclaredField("handler");
        rxMain.setAccessible(true);
        ((Handler) rxMain.get(AndroidSchedulers.mainThread())).removeCallbacksAndMessages(null);
        SERVER.reset();
        Latte.getConfigurator().getLatteConfigs().put(ConfigKeys.API_HOST, SERVER.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(SERVER.port()));
        Application app = RuntimeEnvironment.getApplication();
        // an activity started that the manifest does not declare fails, as on a phone
        shadowOf(app).checkActivities(true);
        // each test is a new process: utilcode's static hold on the application starts afresh, as do
        // Butter Knife's click gate (a click that ended the last test left it shut), the
        // store-in screens' double-submit clock and the gallery's double-click clock
        Utils.init(app);
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
        Field lastClick = BaseInAndOutFragment.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field galleryClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        galleryClick.setAccessible(true);
        galleryClick.setLong(null, 0);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // bindService reaches the app's bound service by the action it declares, as the system's would
        MapLocationService location = Robolectric.setupService(MapLocationService.class);
        Intent bind = new Intent("org.allin.android.bindService").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MapLocationService.class), location.onBind(bind));
    }

    /** Opens an activity the way the system opens it for an intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent of the next activity the app started, waiting for it while requests run. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor("an activity to be started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next activity the app started. */
    public static <T extends Activity> T follow() {
        return open(started());
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the network run until the condition holds, for up to 20 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app has shown a toast, and gives its text. */
    public static String toast() {
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && view != null) {
            TextView message = view.findViewById(android.R.id.message);
            text = message != null ? message.getText().toString() : text;
        }
        return text;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the shown view of an id: a hosted fragment's title bar lies under the host's hidden one. */
    public static void tap(Activity activity, int id) {
        View shown = shown(activity.getWindow().getDecorView(), id);
        assertTrue("no shown view " + activity.getResources().getResourceEntryName(id), shown != null);
        shown.performClick();
        idle();
    }

    /** Scans a code with the scanner the app started (its stand-in takes the code typed), and hands the result back to the screen. */
    public static void scan(Activity screen, String code) {
        Intent started = started();
        Activity scanner = open(started);
        type(scanner, android.R.id.edit, code);
        click(scanner, android.R.id.button1);
        shadowOf(screen).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** The launcher routes to the welcome page, whose countdown a tap skips, to the login screen. */
    public static LoginActivity loginScreen() {
        open(PageActivity.class);
        WelcomePageActivity welcome = follow();
        click(welcome, R.id.id_text);
        return follow();
    }

    /** The intent that hosts a fragment in a host activity, the way the app opens its fragments by name. */
    public static Intent hosted(Class<?> host, Class<?> fragment, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        intent.putExtra("title", title);
        intent.putExtra("fragmentString", fragment.getName());
        return intent;
    }

    /** Signs in from the launcher, and gives the screen the login starts. */
    public static <T extends Activity> T signIn(String user, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.login_user, user);
        type(login, R.id.login_password, password);
        click(login, R.id.id_btn_sign_in);
        return follow();
    }

    /** Signs in from the launcher and opens the screen of a menu id, as the business menu does. */
    public static <T extends Activity> T menu(String user, String password, String id, String name) {
        Activity main = signIn(user, password);
        new BusinesPresenter().doStartActivity(main, id, name);
        return follow();
    }

    /** Taps until the option picker shows: a picker opens only once its options have loaded. */
    public static void openPicker(Runnable tap) {
        waitFor("the option picker", () -> {
            tap.run();
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() && picker.getWindow().getDecorView().findViewWithTag("options") != null;
        });
    }

    /** Picks the option at index in the option picker shown, and confirms it. */
    public static void pick(int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = picker.findViewWithTag("options");
        options.performItemClick(null, index, index);
        picker.findViewWithTag("submit").performClick();
        idle();
    }

    /** Picks the option showing the label in the option picker shown, and confirms it. */
    public static void pick(String label) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = picker.findViewWithTag("options");
        waitFor("the options", () -> options.getChildCount() > 0);
        int option = 0;
        while (!label.contentEquals(((TextView) options.getAdapter().getView(option, null, options)).getText())) {
            option++;
        }
        options.performItemClick(null, option, option);
        picker.findViewWithTag("submit").performClick();
        idle();
    }

    /** The shown view with the id under the root (a hosted fragment's, not its host's hidden one), or null. */
    public static View shown(View root, int id) {
        return first(root, view -> view.getId() == id && view.isShown());
    }

    /** The view showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        return (TextView) first(view, each -> each instanceof TextView && text.equals(((TextView) each).getText().toString()));
    }

    /** The first view under the root, in depth-first order, that the test holds for, or null. */
    private static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown list with the id, once it shows rows. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor("rows", () -> (list[0] = (RecyclerView) shown(activity.getWindow().getDecorView(), id)) != null && list[0].getChildCount() > 0);
        return list[0];
    }

    /** The stored record of a table whose field has the value, or null. */
    public static Map<String, Object> stored(String table, String field, Object value) {
        for (Map<String, Object> row : SERVER.table(table)) {
            if (value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    /** A bonded Bluetooth device of the given name; its socket is the one Robolectric hands out. */
    public static BluetoothDevice bonded(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        HashSet<BluetoothDevice> devices = new HashSet<>(adapter.getBondedDevices());
        devices.add(device);
        shadowOf(adapter).setBondedDevices(devices);
        return device;
    }

    /** The button opens the scale screen, which hands back the weight under the code. */
    public static void weighs(Activity screen, View button, String weight, String code) {
        button.performClick();
        Intent scale = started();
        assertEquals(BluetoothActivity.class.getName(), scale.getComponent().getClassName());
        shadowOf(screen).receiveResult(scale, Activity.RESULT_OK, new Intent().putExtra("Wight", weight).putExtra("QrCode", code));
        idle();
    }

    /** The scale sends one frame of its reading (the digits reversed after '='), then goes quiet. */
    public static void scaleSends(BluetoothDevice scale, String frame) throws Exception {
        ShadowBluetoothSocket socket = shadowOf(scale.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        OutputStream feeder = socket.getInputStreamFeeder();
        Thread device = new Thread(() -> {
            try {
                feeder.write(frame.getBytes(StandardCharsets.US_ASCII));
                feeder.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        device.start();
        device.join();
    }

    /**
     * The label printer: takes what the app sends and, asked for its status (ESC h), answers
     * "ready". The app's next Bluetooth socket at the address is this printer's.
     */
    public static ByteArrayOutputStream printer(String address) throws Exception {
        ShadowBluetoothDevice.reset();
        ShadowBluetoothSocket socket = shadowOf(ShadowBluetoothDevice.newInstance(address).createRfcommSocketToServiceRecord(UUID.randomUUID()));
        InputStream sent = socket.getOutputStreamSink();
        OutputStream answer = socket.getInputStreamFeeder();
        ByteArrayOutputStream label = new ByteArrayOutputStream();
        Thread device = new Thread(() -> {
            try {
                for (int last = 0, b; (b = sent.read()) >= 0; last = b) {
                    label.write(b);
                    if (last == 0x1B && b == 0x68) {
                        answer.write(0);
                        answer.flush();
                        return;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        device.start();
        return label;
    }
}
