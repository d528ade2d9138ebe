/*
 * Runs an Android screen that picks a Bluetooth device, reads weight bytes from it over an RFCOMM
 * socket once a second, and then either returns the weight or prints a label. The intent extra
 * "type" picks the mode. With 2, the bottom button returns the shown weight under "Wight". With 1,
 * print draws a text and QR label itself. Any other value first fetches a base64 image from the
 * server and prints that. A broadcast receiver adds discovered devices to the unbonded list and
 * reloads the bonded list, and selectedBDAddress, set by tapping a bonded row, serves both the
 * scale connection and the printer.
 */
package com.zz.yt.zs.solid.waste.activitys.bluetooth;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.BluetoothConnectedAdapter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.server.BluetoothStateBroadcastReceive;
import com.zz.yt.zs.solid.waste.tool.ClsUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.QualityUtils;
import com.zz.yt.zs.solid.waste.tool.printer.zpBluetoothPrinter;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The item-click interface handles taps on the bonded list, ActionListener delivers the broadcasts
 * registered in registerBluetoothReceiver to receive, and PopupWindouOnclick receives the
 * print-confirmation popup's button clicks.
 */
class BluetoothUsedActivity extends BaseSetSystemUiVisibility
        implements BaseRecyclerAdapter.OnItemClickListener,
        BluetoothStateBroadcastReceive.ActionListener,
        IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.tv_type)
    LinearLayout mLLType;
    @BindView(R.id.rl_type)
    RelativeLayout mRType;
    @BindView(R.id.cb_choice)
    CheckBox mChoice;
    @BindView(R.id.cl_connected)
    ChangeRecyclerView mConnected;
    @BindView(R.id.cl_unconnected)
    ChangeRecyclerView mUnconnected;
    @BindView(R.id.bt_printing)
    Button mPrinting;
    @BindView(R.id.bt_connect)
    Button mConnect;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_refresh)
    TextView mRefresh;

    /**
     * Service UUID passed to createRfcommSocketToServiceRecord when inRx opens the socket to the
     * selected device.
     */
    static final UUID UUID_SERVICE_CHANNEL =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * bluetoothAdapter backs the bonded list and bluetoothAdapter1 the discovered list; rows are
     * maps keyed DeviceName, BDAddress and DeviceType, and discovered rows also carry the
     * BluetoothDevice under "Device".
     */
    private BluetoothConnectedAdapter bluetoothAdapter, bluetoothAdapter1;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * Null until a bonded row is tapped; both the connect and the print buttons refuse to proceed
     * while it is null or empty.
     */
    private String selectedBDAddress;
    /**
     * Request code for the enable-Bluetooth request, matched again in onActivityResult.
     */
    private int bluetoothCode = 100;
    /**
     * Null means no scale connection; inRx only opens a socket while this is null, and disconnect
     * and popupOnclick set it back to null after closing it.
     */
    private BluetoothSocket mSocket = null;
    /**
     * Set in inRx's onComplete from mSocket, read by the polling task and closed by its
     * stopReading.
     */
    private InputStream is;
    /**
     * True while a polling task is scheduled, so a later successful connect does not start a
     * second one; stopReading clears it.
     */
    private boolean bThread = false;
    private ChoicePopupWindow choicePopupWindow;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_activity);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which checkBluetooth
        // reports; it must be assigned before checkBluetooth runs below.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        registerBluetoothReceiver();
        mPrinting.setText(getIntent().getIntExtra("type", 0) != 2 ? "打印条码" : "确认称重");
        mConnected.setLayoutManager(new LinearLayoutManager(this));
        bluetoothAdapter = new BluetoothConnectedAdapter(this, new ArrayList<>(), true);
        mConnected.setAdapter(bluetoothAdapter);
        bluetoothAdapter.setOnItemClickListener(this);
        mUnconnected.setLayoutManager(new LinearLayoutManager(this));
        bluetoothAdapter1 = new BluetoothConnectedAdapter(this, new ArrayList<>(), false);
        mUnconnected.setAdapter(bluetoothAdapter1);
        bluetoothAdapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Only rows added by receive hold a "Device" entry; a row without one is ignored.
                BluetoothDevice device =
                        (BluetoothDevice) ((Map) (bluetoothAdapter1.getData().get(position))).get("Device");
                if (device == null) return;
                // Tapping an unbonded device starts bonding through ClsUtils.createBond; the row
                // is not moved here, and the bonded list is reloaded only when receive later gets
                // ACTION_ACL_CONNECTED or STATE_ON.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    Log.e("ywq", "attemp to bond:[" + device.getName() + "]");
                    try {
                        ClsUtils.createBond(device.getClass(), device);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // With Bluetooth on, this restarts discovery, shows the device panel, loads bonded devices
        // and enables Connect while keeping Print disabled until weight bytes arrive.
        if (checkBluetooth()) {
            // startDiscovery is preceded by cancelDiscovery so a scan already running is restarted
            // instead of left as it is.
            if (mBluetoothAdapter.isDiscovering()) mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter.startDiscovery();
            mLLType.setVisibility(View.VISIBLE);
            mChoice.setChecked(true);
            bluetoothDevice();
            setConnect(true, R.color.more_green);
            setPrinting(false, R.color.no_green);
        } else mLLType.setVisibility(View.GONE);
        mChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked is also called by code (onResume, receive, onActivityResult);
                // checking isPressed makes only a real touch open the enable request or the
                // settings screen.
                if (!compoundButton.isPressed()) return;
                if (b) {
                    // Enabling goes through the system request dialog whose result comes back
                    // under bluetoothCode; turning off is left to the system settings screen.
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, bluetoothCode);
                    }
                } else {
                    //跳转到系统设置界面关闭蓝牙
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    // A negative request code means onActivityResult is not called for this
                    // launch; onResume resyncs the switch on return instead.
                    startActivityForResult(intent, -1);
                }
            }
        });
        mPrinting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button caption doubles as the mode flag: in weigh mode it returns the shown
                // weight and finishes, otherwise it needs Bluetooth on and a selected device
                // before opening the print popup.
                if (mPrinting.getText().toString().equals("确认称重")) {
                    Intent intent = new Intent();
                    intent.putExtra("Wight", mWeight.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (checkBluetooth()) {
                    if (selectedBDAddress == null || selectedBDAddress.isEmpty())
                        ToastUtils.showShort("请选择打印设备");
                    else setDialog();
                } else ToastUtils.showShort("请打开蓝牙");
            }
        });
        mConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connect needs Bluetooth on and a selected bonded device, then hands off to inRx.
                if (checkBluetooth()) {
                    if (selectedBDAddress == null || selectedBDAddress.isEmpty())
                        ToastUtils.showShort("请选择电子秤");
                    else inRx();
                } else ToastUtils.showShort("请打开蓝牙");
            }
        });
    }

    /**
     * mSocket is only cleared after a successful close; if close throws, the reference is kept.
     */
    private void disconnect() {
        if (mSocket != null) {
            try {
                mSocket.close();
                mSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The blocking connect runs on a new thread and results arrive on the main thread. onSubscribe
     * shows the loading dialog and onNext hides it and toasts the message. onComplete, reached
     * only after a successful connect, opens the input stream and starts polling.
     */
    private void inRx() {
        //建立socket连接
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            BluetoothDevice btDev =
                    mBluetoothAdapter.getRemoteDevice(selectedBDAddress);
            // When a socket already exists the source emits nothing and does not complete.
            if (mSocket == null) {
                mSocket = btDev.createRfcommSocketToServiceRecord
                        (UUID_SERVICE_CHANNEL);
                try {
                    // connect blocks this worker thread until the link is up or an IOException is
                    // thrown.
                    mSocket.connect();
                    emitter.onNext("连接" + btDev.getName() + "成功！");
                    emitter.onComplete();
                } catch (IOException e) {
                    // On failure the message is emitted and the socket dropped so the next tap
                    // builds a new one; no onComplete follows, so reading does not start.
                    try {
                        emitter.onNext("连接失败！");
                        mSocket.close();
                        mSocket = null;
                    } catch (IOException ee) {
                        emitter.onNext("关闭连接失败！");
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingDialog();
                        ToastUtils.showShort(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort("连接失败！");
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the connect succeeded; a failing
                        // getInputStream leaves polling unstarted.
                        try {
                            is = mSocket.getInputStream();
                        } catch (IOException e) {
                            ToastUtils.showShort("接收数据失败！");
                            return;
                        }
                        // The bThread guard means reconnecting while the earlier task is still
                        // alive reuses that task, which reads from the newly assigned stream.
                        if (!bThread) {
                            bThread = true;
                            inReadThread();
                        }
                    }
                });
    }

    /**
     * Polls the scale once per second at a fixed rate. doInBackground does the read, and onSuccess
     * updates the views.
     */
    private void inReadThread() {
        // With the blankj ThreadUtils signature, the first 1 is the pool size and the trailing 1
        // with SECONDS is the repeat period.
        ThreadUtils.executeByFixedAtFixRate(1,
                new ThreadUtils.SimpleTask<byte[]>() {

                    @Override
                    public void onSuccess(byte[] buf_data) {
                        try {
                            // A null array means the read returned no bytes or failed, so the
                            // shown weight keeps its last value.
                            if (buf_data != null) {
                                // Clearing the hint shows the panel again, and Print is enabled
                                // only once real data has been handed to QualityUtils with the
                                // weight view.
                                setHint(false, "");
                                QualityUtils.create(mWeight).getResultQuality(buf_data);
                                setPrinting(true, R.color.more_green);
                            }
                        } catch (Exception e) {
                            stopReading();
                        }
                    }

                    @Override
                    public byte[] doInBackground() {
                        // read blocks until bytes arrive and takes up to 1024 per tick. Only the
                        // bytes read are copied: a read of 7 yields a 7-byte array, while 0 or -1
                        // at end of stream leaves buf_data null.
                        int num = 0;
                        byte[] buffer = new byte[1024];
                        byte[] buf_data = null;
                        try {
                            num = is.read(buffer);
                            if (num > 0) {
                                buf_data = new byte[num];
                                System.arraycopy(buffer, 0, buf_data, 0, num);
                            }
                        } catch (Exception e) {
                            stopReading();
                        }
                        return buf_data;
                    }

                    // Clears the flag so the next successful connect schedules a new task, closes
                    // the stream, and cancels this repeating task so it is not run again.
                    private void stopReading() {
                        bThread = false;
                        try {
                            is.close();
                        } catch (IOException ee) {
                            ee.printStackTrace();
                        }
                        this.cancel();
                    }
                }, 1, TimeUnit.SECONDS);
    }

    private void setDialog() {
        // The popup is created once and reused; its listener is this activity, so both buttons
        // arrive in popupOnclick.
        if (choicePopupWindow == null) choicePopupWindow = new ChoicePopupWindow(this, "");
        choicePopupWindow.setTitle("打印");
        choicePopupWindow.setContent("是否开始打印");
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRefresh);
    }

    /**
     * Besides returning the state, a false result shows the reason in the hint and disables both
     * buttons through setHint.
     */
    private boolean checkBluetooth() {
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort("该设备不支持蓝牙");
            setHint(true, "该设备不支持蓝牙");
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            setHint(true, "未连接设备,请打开蓝牙,连接电子秤");
            return false;
        }
        return true;
    }

    //搜索已配对设备
    private void bluetoothDevice() {
        // Rebuilds the bonded list with every row unselected and no "Device" entry. If there are
        // no bonded devices only a toast is shown and the adapter keeps its current rows.
        List<Map<String, Object>> list = new ArrayList<>();
        Set<BluetoothDevice> allDevices = mBluetoothAdapter.getBondedDevices();
        if (allDevices.size() <= 0) ToastUtils.showShort("当前没有找到已配对蓝牙");
        else {
            for (BluetoothDevice currentDevice : allDevices) {
                Map<String, Object> map = new HashMap<>();
                map.put("DeviceName", currentDevice.getName());
                map.put("BDAddress", currentDevice.getAddress());
                map.put("DeviceType", "no");
                list.add(map);
            }
            bluetoothAdapter.setDate(list);
        }
    }

    @Override
    public void onItemClick(int p, long i) {
        for (int ii = 0; ii < bluetoothAdapter.getData().size(); ii++)
            ((Map) bluetoothAdapter.getData().get(ii)).put("DeviceType", "no");
        ((Map) bluetoothAdapter.getData().get(p)).put("DeviceType", "yes");
        bluetoothAdapter.setDate(bluetoothAdapter.getData());
        selectedBDAddress = "" + ((Map) bluetoothAdapter.getData().get(p)).get("BDAddress");
    }

    /**
     * Connects to the printer synchronously on the calling thread, lays out either the type-1 text
     * label or the given bitmap, prints and then reads the status. Only status 0 returns QrCode
     * and the weight to the caller and finishes; the other handled statuses just show a toast.
     */
    public void print(String address, String bit) {
        zpBluetoothPrinter mPrinter = new zpBluetoothPrinter(this);
        // A failed printer connection stops here, before anything is drawn.
        if (!mPrinter.connect(address)) {
            ToastUtils.showShort("连接失败------");
            return;
        }
        mPrinter.pageSetup(640, 480);
        if (getIntent().getIntExtra("type", 0) == 1) setWight(mPrinter);
        else setBitmap(mPrinter, bit);
        mPrinter.print(0, 3);
        mPrinter.printerStatus();
        int sta = mPrinter.GetStatus();
        if (sta == -1) ToastUtils.showShort("获取状态异常-----");
        if (sta == 1) ToastUtils.showShort("缺纸----------");
        if (sta == 2) ToastUtils.showShort("请关闭打印机盖----------");
        if (sta == 0) {
            ToastUtils.showShort("打印机正常----------");
            Intent intent = new Intent();
            intent.putExtra("QrCode", getIntent().getStringExtra("QrCode"));
            intent.putExtra("Wight", mWeight.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
        // finish does not end this method, so the printer is disconnected on every path that got
        // past connect.
        mPrinter.disconnect();
    }

    /**
     * Draws the QR code from the QrCode extra plus seven text lines: the Name, TypeName and Code
     * extras, the shown weight, the stored CompanyName profile value, the batch number and the
     * current time.
     */
    private void setWight(zpBluetoothPrinter mPrinter) {
        //打印二维码
        mPrinter.drawQrCode(280, 86, getIntent().getStringExtra("QrCode"),
                0, 10, 0);
        //打印文本
        mPrinter.drawText(8, 20, 248, 80,
                getIntent().getStringExtra("Name"),
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 80, 248, 60,
                getIntent().getStringExtra("TypeName"),
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 140, 248, 60,
                getIntent().getStringExtra("Code"),
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 200, 248, 60,
                "重量:" + mWeight.getText().toString() + "kg",
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 240, 248, 60,
                "名称:" + LattePreference.getCustomAppProfile("CompanyName"),
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 320, 248, 60,
                "批次号:" + getIntent().getStringExtra("QrCode"),
                2,
                0,
                0,
                false, false);
        mPrinter.drawText(8, 380, 280, 60,
                "入库时间:" + TimeT.newTime(),
                2,
                0,
                0,
                false, false);
    }

    /**
     * The base64 string is decoded twice, once for the on-screen preview and once for the printer.
     */
    private void setBitmap(zpBluetoothPrinter mPrinter, String bit) {
        iv_icon.setImageBitmap(base64ToBitmap(bit));
        mPrinter.drawGraphic(10, 40, 460, 460, base64ToBitmap(bit));
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void registerBluetoothReceiver() {
        // The same receiver is registered with two filters; unregisterReceiver in onDestroy
        // removes every registration of it at once.
        if (mReceive == null) mReceive = new BluetoothStateBroadcastReceive();
        mReceive.setListener(this);
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, intentFilter);
        registerReceiver(mReceive, discoveryFilter);

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the scale socket closed when the screen goes away.
        super.onDestroy();
        unregisterBluetoothReceiver();
        disconnect();
    }

    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    @Override
    public void receive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (action) {
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                // 搜索完成
                break;
            case BluetoothDevice.ACTION_FOUND:
                // 搜索结果返回回调
                ToastUtils.showShort("发现新设备");
                // Each found device becomes one discovered-list row that keeps the
                // BluetoothDevice, which the discovered list's tap handler uses for bonding.
                List<Map<String, Object>> list = new ArrayList<>();
                boolean add = true;
                String name = device.getName();
                Map<String, Object> map = new HashMap<>();
                // A device without a name gets a generated one from OverUtil.genRandomNum, so the
                // row has text and the name comparison below has a value.
                if (name == null || name.isEmpty()) name = OverUtil.genRandomNum();
                map.put("DeviceName", name);
                map.put("BDAddress", device.getAddress());
                map.put("DeviceType", "no");
                map.put("Device", device);
                list.add(map);
                // Duplicates are judged by name only, against both lists: a found device whose
                // name already appears as a bonded or discovered row is not added, even with a
                // different address.
                for (int i = 0; i < bluetoothAdapter1.getData().size(); i++)
                    if (name.equals(((Map) (bluetoothAdapter1.getData().get(i))).get("DeviceName")))
                        add = false;
                for (int i = 0; i < bluetoothAdapter.getData().size(); i++)
                    if (name.equals(((Map) (bluetoothAdapter.getData().get(i))).get("DeviceName")))
                        add = false;
                if (add) bluetoothAdapter1.addAll(list);
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                // An ACL link to a device, such as after bonding, reloads the bonded list.
                bluetoothDevice();
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing extra defaults to 0, which matches neither STATE_OFF nor STATE_ON, so
                // nothing changes.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        ToastUtils.showShort("蓝牙已关闭");
                        // This programmatic uncheck is ignored by the switch listener because the
                        // button is not pressed.
                        mChoice.setChecked(false);
                        mLLType.setVisibility(View.GONE);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Repeats the Bluetooth-on setup of initView except that discovery is not
                        // restarted.
                        ToastUtils.showShort("蓝牙已开启");
                        mLLType.setVisibility(View.VISIBLE);
                        bluetoothDevice();
                        setHint(false, "");
                        setConnect(true, R.color.more_green);
                        setPrinting(false, R.color.no_green);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled enable request with no result data is handled, turning the switch back
        // off; a successful enable is handled by the STATE_ON broadcast in receive.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            if (requestCode == bluetoothCode && resultCode == RESULT_CANCELED) {
                mChoice.setChecked(false);
                ToastUtils.showShort("您已经拒绝打开蓝牙");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the switch with the real adapter state, for example after returning from the
        // settings screen, and shows the off hint through checkBluetooth when needed.
        mChoice.setChecked(checkBluetooth());
    }

    /**
     * True shows the message, hides the device panel and disables both buttons; false hides the
     * message and shows the panel but leaves the button states unchanged.
     */
    private void setHint(boolean b, String s) {
        mRType.setVisibility(b ? View.GONE : View.VISIBLE);
        mHint.setVisibility(b ? View.VISIBLE : View.GONE);
        mHint.setText(s);
        if (b) {
            setConnect(false, R.color.no_green);
            setPrinting(false, R.color.no_green);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void setConnect(boolean b, int s) {
        // The flag goes to OverUtil.noOnClick and the colour resource becomes the background, so
        // the button's look follows its enabled flag.
        OverUtil.noOnClick(mConnect, b);
        mConnect.setBackgroundResource(s);
    }

    private void setPrinting(boolean b, int s) {
        OverUtil.noOnClick(mPrinting, b);
        mPrinting.setBackgroundResource(s);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused; it cannot be cancelled by touch, and its key
        // listener swallows back and search.
        if (alertDialog == null) alertDialog = new AlertDialog.Builder(this)
                .setView(R.layout.hai_loading_alert).setCancelable(false).create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so back and search cannot dismiss the dialog
                // while connecting.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        if (alertDialog != null) {
            alertDialog.show();
            // The title view is looked up after show, once the custom layout is in the dialog
            // window.
            TextView tvTitle = alertDialog.findViewById(R.id.tv_title);
            tvTitle.setText("连接中...");
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }

    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_determine:
                if (mSocket != null) {
                    try {
                        mSocket.close();
                        mSocket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (getIntent().getIntExtra("type", 0) == 1) print(selectedBDAddress, "");
                else getBitmap();
            case R.id.tv_cancel:
                if (choicePopupWindow != null) choicePopupWindow.dismiss();
                break;
        }
    }

    //称重外二维码
    private void getBitmap() {
        // Builds the label request: total from the shown weight, unit from the Wight extra,
        // batchNo from QrCode and wasteCode from Code. The loading dialog stays up until the
        // server answers, and a non-empty base64 result is printed to the selected device.
        HashMap<String, Object> map = new HashMap<>();
        map.put("total", mWeight.getText().toString());
        map.put("unit", getIntent().getStringExtra("Wight"));
        map.put("batchNo", getIntent().getStringExtra("QrCode"));
        map.put("wasteCode", getIntent().getStringExtra("Code"));
        showLoadingDialog();
        NextObservable.getBase64Map("/api-web/common/qrcode", map, new com.pelnobex.android.jar.tool.Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<String> data) {
                hideLoadingDialog();
                if (data.isOk()) {
                    String bitmap = data.getData(String.class, true);
                    if (bitmap != null && !bitmap.isEmpty()) print(selectedBDAddress, bitmap);
                    else ToastUtils.showShort("生成标签纸失败！");
                } else ToastUtils.showShort(data.getMsg());
            }
        });
    }

    //清除绑定
    private void unDevice(BluetoothDevice mDevice) {
        // removeBond is called through reflection, and any failure is only logged.
        if (mDevice == null) return;
        try {
            Method m = mDevice.getClass().getMethod("removeBond", (Class[]) null);
            m.setAccessible(true);
            m.invoke(mDevice, (Object[]) null);
        } catch (Exception e) {
            Log.e("ble", e.toString());
        }
    }
}
