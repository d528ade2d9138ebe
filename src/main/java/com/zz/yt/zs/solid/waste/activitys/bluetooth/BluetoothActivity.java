/*
 * Lists bonded Bluetooth devices and sorts them by name into scales and printers. It can connect
 * an RFCOMM socket to the first scale and poll it once a second to show a weight, optionally minus
 * a stored bucket tare. It can also connect to the first printer and print a label whose layout
 * depends on the "type" extra and the stored "companyType", then return the QR code and weight as
 * the activity result. The scale and the printer share one socket field, so it must be closed and
 * nulled before switching devices. A broadcast receiver feeds discovery results and adapter state
 * changes back into the two lists and the button states.
 */
package com.zz.yt.zs.solid.waste.activitys.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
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
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.BluetoothConnectedAdapter;
import com.zz.yt.zs.solid.waste.server.BluetoothStateBroadcastReceive;
import com.zz.yt.zs.solid.waste.tool.ClsUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.QualityUtils;
import com.zz.yt.zs.solid.waste.tool.printer.zpBluetoothPrinter;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the bonded-device list, the action listener for the Bluetooth
 * broadcast receiver, and the click handler for the print confirmation popup.
 */
public class BluetoothActivity extends BaseSetSystemUiVisibility implements BaseRecyclerAdapter.OnItemClickListener, BluetoothStateBroadcastReceive.ActionListener, IosPopupWindow.PopupWindouOnclick {


    /**
     * One RFCOMM service UUID is passed to createRfcommSocketToServiceRecord for both the scale
     * connection in inRx and the printer connection in connectPrinter.
     */
    static final UUID UUID_SERVICE_CHANNEL = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.cb_choice)
    CheckBox mChoice;
    @BindView(R.id.cl_connected)
    ChangeRecyclerView mConnected;
    @BindView(R.id.cl_unconnected)
    ChangeRecyclerView mUnconnected;
    @BindView(R.id.bt_connect)
    Button mConnect;
    @BindView(R.id.bt_printing)
    Button mPrinting;
    @BindView(R.id.rl_type)
    RelativeLayout mRType;
    @BindView(R.id.tv_refresh)
    TextView mRefresh;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.tv_type)
    LinearLayout mLLType;
    /**
     * Request code for the enable-Bluetooth intent. onActivityResult matches on it to uncheck the
     * switch when the user declines.
     */
    private int bluetoothCode = 100;
    /**
     * "type" intent extra, default 0. With 2, the bottom button returns the weight instead of
     * printing. With 4, printing is enabled at once and the scale connect button is disabled.
     * Confirming the print dialog connects a printer only for 1, 4 and 5. print also uses it to
     * choose the label layout.
     */
    private int type;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * Backs the bonded list (mConnected). Row taps go to onItemClick, which marks one row as
     * selected.
     */
    private BluetoothConnectedAdapter bluetoothAdapter;
    /**
     * Backs the discovered list (mUnconnected), filled from ACTION_FOUND broadcasts. Tapping a row
     * starts bonding.
     */
    private BluetoothConnectedAdapter bluetoothAdapter1;
    /**
     * Bonded devices whose names match the scale patterns, rebuilt by bluetoothDevice().
     * connectBalance only ever uses element 0.
     */
    private List<BluetoothDevice> bluetoothDevices;
    /**
     * Bonded devices whose names match the printer patterns and not the scale patterns. The print
     * button only ever uses element 0.
     */
    private List<BluetoothDevice> bluetoothPrinter;
    /**
     * The single socket shared by the scale and the printer. inRx and connectPrinter only create a
     * socket while this is null, so popupOnclick closes and nulls it before connecting the
     * printer.
     */
    private BluetoothSocket mSocket = null;
    /**
     * Taken from mSocket in inRx's onComplete, read by the polling task, and closed by
     * stopReading.
     */
    private InputStream is; //输入流，用来接收蓝牙数据

    /**
     * Default scale name substrings, used by getElectronic when OverUtil.isStringNull rejects the
     * stored "electronic" list.
     */
    private static String BALANCE = "FAYA";
    private static String BALANCE_TWO = "SEIF";
    /**
     * Default printer name substrings, used by getPrint when OverUtil.isStringNull rejects the
     * stored "print" list.
     */
    private static String PRINTER = "XT423";
    private static String PRINTER_TWO = "CC4";
    /**
     * True while the polling task runs. It keeps repeated inRx completions from starting a second
     * reader on the same stream.
     */
    private boolean bThread = false;

    /**
     * MAC address to connect to. It is set from the first matching scale or printer, or from the
     * tapped bonded row, and read by inRx and connectPrinter.
     */
    private String selectedBDAddress;
    private ChoicePopupWindow choicePopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_activity);
        // Views must be bound before initView, which uses them at once.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Read before the button label and the enable states below, since both depend on it.
        type = getIntent().getIntExtra("type", 0);
        // Registered early so adapter state changes and scan results reach receive() while this
        // screen is set up.
        registerBluetoothReceiver();
        mPrinting.setText(type == 2 ? "确认称重" : "打印条码");
        mConnected.setLayoutManager(new LinearLayoutManager(this));
        bluetoothAdapter = new BluetoothConnectedAdapter(this, new ArrayList(), true);
        mConnected.setAdapter(bluetoothAdapter);
        bluetoothAdapter.setOnItemClickListener(this);
        mUnconnected.setLayoutManager(new LinearLayoutManager(this));
        bluetoothAdapter1 = new BluetoothConnectedAdapter(this, new ArrayList(), false);
        mUnconnected.setAdapter(bluetoothAdapter1);
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bluetoothAdapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Rows in this list come from receive's ACTION_FOUND case, which stores the
                // BluetoothDevice under "Device". Only an unbonded device (BOND_NONE) starts
                // bonding through ClsUtils. Tapping a device that is already bonded or bonding
                // does nothing.
                BluetoothDevice btDev = (BluetoothDevice) ((Map) bluetoothAdapter1.getData().get(position)).get("Device");
                if (btDev != null && btDev.getBondState() == BluetoothDevice.BOND_NONE) {
                    Log.e("ywq", "attemp to bond:" + "[" + btDev.getName() + "]");
                    try {
                        ClsUtils.createBond(btDev.getClass(), btDev);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (checkBluetooth()) {
            // Any scan already running is cancelled so that startDiscovery begins a fresh one. Its
            // results arrive as ACTION_FOUND broadcasts in receive.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
            mLLType.setVisibility(View.VISIBLE);
            mChoice.setChecked(true);
            bluetoothDevice();
            // For type 4, connect is disabled (no_green) and printing is enabled (more_green). Any
            // other type enables connect and disables printing until onSuccess gets a weight from
            // the scale.
            setConnect(type != 4, type != 4 ? R.color.more_green : R.color.no_green);
            setPrinting(type == 4, type != 4 ? R.color.no_green : R.color.more_green);
        } else {
            mLLType.setVisibility(View.GONE);
        }
        mChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from onResume, receive and onActivityResult also fire this
                // listener. Returning unless the user pressed the box keeps those calls from
                // launching intents.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Checking asks the system to enable Bluetooth, and the answer comes back
                    // under bluetoothCode. Unchecking opens the Bluetooth settings screen with a
                    // negative request code, so Android delivers no result for it.
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, bluetoothCode);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivityForResult(intent, -1);
                }
            }
        });
        mPrinting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the label set from type in initView. Type 2 hands the shown weight
                // back under "Wight" and finishes. Other types go through the print confirmation
                // popup.
                if (mPrinting.getText().toString().equals("确认称重")) {
                    Intent intent = new Intent();
                    intent.putExtra("Wight", mWeight.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (checkBluetooth()) {
                        if (bluetoothPrinter != null && bluetoothPrinter.size() > 0) {
                            // The first bonded printer is chosen here, replacing any address
                            // picked in onItemClick.
                            selectedBDAddress = bluetoothPrinter.get(0).getAddress();
                            setDialog();
                        } else {
                            ToastUtils.showShort("请先连接打印设备");
                        }
                    } else {
                        ToastUtils.showShort("请打开蓝牙");
                    }
                }
            }
        });
        mConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectBalance();
            }
        });
    }


    /**
     * Targets the first bonded scale. checkBluetooth also shows the hint and disables both buttons
     * when Bluetooth is unavailable or off.
     */
    private void connectBalance() {
        if (checkBluetooth()) {
            if (bluetoothDevices != null && bluetoothDevices.size() > 0) {
                selectedBDAddress = bluetoothDevices.get(0).getAddress();
                inRx();
            } else {
                ToastUtils.showShort("请先连接电子秤");
            }
        } else {
            ToastUtils.showShort("请打开蓝牙");
        }
    }


    /**
     * Nulling the field lets the next inRx or connectPrinter create a fresh socket. If close
     * throws, the exception is printed and mSocket keeps its old value.
     */
    private void disconnect() {
        try {
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * socket.connect() blocks, so subscribe runs on a new thread and the callbacks run on the main
     * thread. If mSocket already exists, it completes at once and the reader reuses that socket. A
     * connect IOException emits a failure message, closes and nulls the socket, and never
     * completes, so no reader starts. Exceptions thrown outside the inner try, for example from
     * getRemoteDevice, reach onError.
     */
    private void inRx() {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(selectedBDAddress);

                if (mSocket == null) {
                    mSocket = device.createRfcommSocketToServiceRecord(UUID_SERVICE_CHANNEL);
                    try {
                        mSocket.connect();
                        emitter.onNext("连接" + device.getName() + "成功！");
                        emitter.onComplete();
                    } catch (IOException e) {
                        try {
                            emitter.onNext("连接失败！");
                            mSocket.close();
                            mSocket = null;
                        } catch (IOException x) {
                            emitter.onNext("关闭连接失败！");
                        }
                    }
                } else {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }


                    @Override
                    public void onNext(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showShort(msg);
                    }


                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort("连接失败！(如果多次连接失败，请重启设备，并确保设备在可见范围)");
                    }


                    @Override
                    public void onComplete() {
                        // 打开接收线程
                        try {
                            is = mSocket.getInputStream();
                        } catch (IOException e) {
                            ToastUtils.showShort("接收数据失败！");
                            return;
                        }
                        // The flag is set before starting, and it is reset only by the reader's
                        // catch blocks.
                        if (!bThread) {
                            bThread = true;
                            inReadThread();
                        }
                    }
                });
    }


    /**
     * Reads up to 1024 bytes per run. InputStream.read blocks the pool thread until data arrives,
     * so a run can last longer than the one-second period.
     */
    private void inReadThread() {
        // Polls once per second with one thread. doInBackground does the read, and all view
        // updates happen in onSuccess.
        ThreadUtils.executeByFixedAtFixRate(1, new ThreadUtils.SimpleTask<byte[]>() {
            @Override
            public byte[] doInBackground() {
                byte[] buffer = new byte[1024]; // buffer store for the stream
                int bytes = 0; // bytes returned from read()
                byte[] readBuf = null;
                try {
                    bytes = is.read(buffer);
                    // Only the bytes actually read are copied. For example, read returning 12
                    // gives a 12-byte readBuf. A return of 0 or -1 leaves readBuf null, onSuccess
                    // skips it, and polling continues.
                    if (bytes > 0) {
                        readBuf = new byte[bytes];
                        System.arraycopy(buffer, 0, readBuf, 0, bytes);
                    }
                } catch (Exception e) {
                    // A read failure, for example after the socket is closed by disconnect or
                    // popupOnclick, ends polling.
                    stopReading();
                }
                return readBuf;
            }

            /**
             * Ends polling: the flag is cleared so a later connection can restart it, the stream
             * is closed and the periodic task is cancelled.
             */
            private void stopReading() {
                bThread = false; //结束线程
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Cancels the ThreadUtils task itself, so no further runs are scheduled.
                cancel();
            }


            @Override
            public void onSuccess(byte[] readBuf) {
                try {
                    if (readBuf != null) {
                        // Each chunk hides the hint, is parsed into mWeight by QualityUtils, and
                        // then has the tare applied. Connect is then disabled and printing enabled
                        // because a weight is now on screen.
                        setHint(false, "");
                        QualityUtils.create(mWeight).getResultQuality(readBuf);
                        isPeel();
                        setConnect(false, R.color.no_green);
                        setPrinting(true, R.color.more_green);
                    }
                } catch (Exception e) {
                    // Any failure here ends polling.
                    stopReading();
                }
            }
        }, 1, TimeUnit.SECONDS);
    }


    /**
     * 去皮
     */
    private void isPeel() {
        // The "peel" extra picks the tare: 1 uses the stored "bigBucketWeight" and 2 uses
        // "smallBucketWeight". 0 or absent leaves the read weight as is. The tare is subtracted
        // only when the weight is strictly greater. For example, 12.5 with a bucket of 2.0 shows
        // 10.5, while 2.0 or less stays unchanged. The unit then becomes "kg(去皮重量)", which
        // setWight checks. Non-numeric text makes parseDouble throw, and onSuccess catches that
        // and stops polling.
        if (getIntent() != null) {
            if (getIntent().getIntExtra("peel", 0) != 0 && !mWeight.getText().toString().isEmpty()) {
                if (getIntent().getIntExtra("peel", 0) == 1 && OverUtil.isStringNull(LattePreference.getCustomAppProfile("bigBucketWeight"))) {
                    if (Double.parseDouble(mWeight.getText().toString()) > Double.parseDouble(LattePreference.getCustomAppProfile("bigBucketWeight"))) {
                        double sub = OverUtil.sub(Double.parseDouble(mWeight.getText().toString()), Double.parseDouble(LattePreference.getCustomAppProfile("bigBucketWeight")));
                        mWeight.setText(sub + "");
                        mUnit.setText("kg(去皮重量)");
                    }
                } else if (getIntent().getIntExtra("peel", 0) == 2 && OverUtil.isStringNull(LattePreference.getCustomAppProfile("smallBucketWeight"))) {
                    if (Double.parseDouble(mWeight.getText().toString()) > Double.parseDouble(LattePreference.getCustomAppProfile("smallBucketWeight"))) {
                        double sub = OverUtil.sub(Double.parseDouble(mWeight.getText().toString()), Double.parseDouble(LattePreference.getCustomAppProfile("smallBucketWeight")));
                        mWeight.setText(sub + "");
                        mUnit.setText("kg(去皮重量)");
                    }
                }
            }
        }
    }


    /**
     * The popup is created once and reused. Its button label is reset to "打印" and enabled each
     * time, because popupOnclick switches it to "打印中" and disables it. Both popup buttons are
     * routed to popupOnclick.
     */
    private void setDialog() {
        if (choicePopupWindow == null)
            choicePopupWindow = new ChoicePopupWindow(this, "");
        choicePopupWindow.setTitle("打印");
        choicePopupWindow.setContent("是否开始打印");
        choicePopupWindow.setNoDetermine("打印", true);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRefresh);
    }


    /**
     * Callers rely on its side effects as well as its result. When false, setHint shows the
     * reason, hides the weight area and disables both buttons.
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


    /**
     * Rebuilds both device lists and the bonded rows from getBondedDevices. A name matching both
     * scale and printer patterns goes only to scales, because the printer check is an else-if.
     * Bonded rows have no "Device" entry, and onItemClick reads "BDAddress" instead. With no
     * bonded devices, the lists are left empty and the adapter keeps its old rows.
     */
    private void bluetoothDevice() {
        List<Map<String, Object>> list = new ArrayList<>();
        bluetoothDevices = new ArrayList<>();
        bluetoothPrinter = new ArrayList<>();
        Set<BluetoothDevice> bt = mBluetoothAdapter.getBondedDevices();
        if (bt.size() <= 0) {
            ToastUtils.showShort("当前没有找到已配对蓝牙");
        } else {
            for (BluetoothDevice btd : bt) {
                Map<String, Object> map = new HashMap();
                map.put("DeviceName", btd.getName());
                map.put("BDAddress", btd.getAddress());
                map.put("DeviceType", "no");
                list.add(map);
                if (getElectronic(btd.getName())) {
                    bluetoothDevices.add(btd);
                } else if (getPrint(btd.getName())) {
                    bluetoothPrinter.add(btd);
                }
            }
            bluetoothAdapter.setDate(list);
        }
    }


    /**
     * Splits the stored "print" list on commas and returns true at the first entry that is a
     * substring of the name. For example, a stored "XT,CC" with the name "XT423-01" matches at
     * i=0. Entries rejected by isStringNull are skipped. When the stored value is rejected,
     * PRINTER or PRINTER_TWO is matched instead.
     */
    private boolean getPrint(String device) {
        boolean print = false;
        String contrast;
        if (OverUtil.isStringNull(contrast = LattePreference.getCustomAppProfile("print"))) {
            for (int i = 0; i < Arrays.asList(contrast.split(",")).size(); i++) {
                if (OverUtil.isStringNull(Arrays.asList(contrast.split(",")).get(i)))
                    print = device.contains(Arrays.asList(contrast.split(",")).get(i));
                if (print)
                    return print;
            }
        } else {
            if (device.contains(PRINTER) || device.contains(PRINTER_TWO))
                print = true;
        }
        return print;
    }


    /**
     * Same matching as getPrint, but against the stored "electronic" list, falling back to BALANCE
     * and BALANCE_TWO.
     */
    private boolean getElectronic(String device) {
        boolean balance = false;
        String contrast;
        if (OverUtil.isStringNull(contrast = LattePreference.getCustomAppProfile("electronic"))) {
            for (int i = 0; i < Arrays.asList(contrast.split(",")).size(); i++) {
                if (OverUtil.isStringNull(Arrays.asList(contrast.split(",")).get(i)))
                    balance = device.contains(Arrays.asList(contrast.split(",")).get(i));
                if (balance) return balance;
            }
        } else {
            if (device.contains(BALANCE) || device.contains(BALANCE_TWO))
                balance = true;
        }
        return balance;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }


    @Override
    public void onItemClick(int position, long itemId) {
        // Clears every row to "no" and marks only the tapped row "yes", so exactly one bonded row
        // shows as selected after the redraw.
        for (int i = 0; i < bluetoothAdapter.getData().size(); i++) {
            ((Map) bluetoothAdapter.getData().get(i)).put("DeviceType", "no");
        }
        ((Map) bluetoothAdapter.getData().get(position)).put("DeviceType", "yes");
        bluetoothAdapter.setDate(bluetoothAdapter.getData());
        // Concatenating with "" turns a missing "BDAddress" into the string "null" rather than a
        // null reference.
        selectedBDAddress = ((Map) bluetoothAdapter.getData().get(position)).get("BDAddress") + "";
    }


    /**
     * Works like inRx, but every failure goes to onError, and a socket that is already open also
     * counts as a failure. That is why popupOnclick nulls mSocket first. The parameter shadows the
     * field of the same name. onComplete prints on the main thread with an empty icon.
     */
    private void connectPrinter(String selectedBDAddress) {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(selectedBDAddress);
                if (mSocket == null) {
                    mSocket = device.createRfcommSocketToServiceRecord(UUID_SERVICE_CHANNEL);
                    try {
                        mSocket.connect();
                        emitter.onNext("连接成功！");
                        emitter.onComplete();
                    } catch (IOException e) {
                        try {
                            emitter.onError(null);
                            if (mSocket != null) {
                                mSocket.close();
                                mSocket = null;
                            }
                        } catch (IOException x) {
                            emitter.onError(null);
                        }
                    }
                } else {
                    emitter.onError(null);
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }


                    @Override
                    public void onNext(String msg) {
                        // On success the loading dialog stays open. print hides it once the
                        // printer status is known.
                        if (msg != null) {
                            if (!msg.equals("连接成功！"))
                                hideLoadingDialog();
                        }
                        ToastUtils.showShort(msg);
                    }


                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort("连接失败！(如果多次连接失败，请重启设备，并确保设备在可见范围①)");
                    }


                    @Override
                    public void onComplete() {
                        print(selectedBDAddress, "");
                    }
                });
    }


    /**
     * Wraps the open socket in the printer SDK. Company types "0" and "1" get an 800x800 page
     * unless type is 5; everything else gets 640x480. Layouts: type 1 uses setNewWight or
     * setWight, type 4 uses setNewWight or setAgainWight, type 5 uses setWight, and any other type
     * uses setBitmap. Only status 0 returns "QrCode" and the weight and finishes. For every
     * status, the SDK connection and the socket are closed afterwards, so the next print
     * reconnects.
     */
    public void print(String address, String icon) {
        zpBluetoothPrinter zpsdk = new zpBluetoothPrinter(this);
        if (zpsdk.getConnect(mSocket)) {
            if ((LattePreference.getCustomAppProfile("companyType").equals("0") || LattePreference.getCustomAppProfile("companyType").equals("1")) && type != 5)
                zpsdk.pageSetup(800, 800);
            else
                zpsdk.pageSetup(640, 480);
            if (type == 1) {
                if (LattePreference.getCustomAppProfile("companyType").equals("0") || LattePreference.getCustomAppProfile("companyType").equals("1")) {
                    setNewWight(zpsdk);
                } else {
                    setWight(zpsdk);
                }
            } else if (type == 4) {
                if (LattePreference.getCustomAppProfile("companyType").equals("0") || LattePreference.getCustomAppProfile("companyType").equals("1"))
                    setNewWight(zpsdk);
                else
                    setAgainWight(zpsdk);
            } else if (type == 5) {
                setWight(zpsdk);
            } else {
                setBitmap(zpsdk, icon);
            }
            zpsdk.print(0, 1);
            zpsdk.printerStatus();
            int nResult = zpsdk.GetStatus();
            // Status -1 shows an error toast and re-enables the scale connect button. Statuses 1
            // and 2 only show a toast, and the screen stays open.
            if (nResult == -1) {
                hideLoadingDialog();
                ToastUtils.showShort("获取状态异常-----");
                setConnect(true, R.color.more_green);
            }
            if (nResult == 1) {
                hideLoadingDialog();
                ToastUtils.showShort("缺纸----------");
            }
            if (nResult == 2) {
                hideLoadingDialog();
                ToastUtils.showShort("请关闭打印机盖----------");
            }
            if (nResult == 0) {
                hideLoadingDialog();
                ToastUtils.showShort("打印机正常----------");
                Intent intent = new Intent();
                intent.putExtra("QrCode", getIntent().getStringExtra("QrCode"));
                intent.putExtra("Wight", mWeight.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
            zpsdk.disconnect();
            disconnect();
        } else {
            hideLoadingDialog();
            ToastUtils.showShort("连接失败------(如果多次连接失败，请重启设备，并确保设备在可见范围②)");
        }
    }


    /**
     * Fixed positions for the 800x800 page, with the QR code at (580,520). With companyType "0",
     * the company name, address, phone and contact come from stored preferences; otherwise they
     * come from intent extras. With type 4, the weight and time come from the "Wight" and "time"
     * extras. Otherwise the screen weight with "kg" appended and TimeT.newTime() are used.
     */
    private void setNewWight(zpBluetoothPrinter zpsdk) {
        //生成二维码内容
        int x = 580, y = 520;
        zpsdk.drawQrCode(x, y, getIntent().getStringExtra("QrCode"), 0, 7, 0);
        // Checkmarks are drawn only when "dangerousType" is present and non-empty.
        if (getIntent().getStringExtra("dangerousType") != null && !getIntent().getStringExtra("dangerousType").isEmpty())
            setType(zpsdk, getIntent().getStringExtra("dangerousType"));
        zpsdk.drawText(40, 60, 600, 80, getIntent().getStringExtra("Name"), 2, 0, 0, false, false);//物料名称
        zpsdk.drawText(40, 100, 400, 80, getIntent().getStringExtra("detailName"), 2, 0, 0, false, false);//拆分物料名称
        zpsdk.drawText(40, 180, 600, 80, getIntent().getStringExtra("TypeName"), 2, 0, 0, false, false);//类别
        zpsdk.drawText(40, 210, 600, 80, getIntent().getStringExtra("Code"), 2, 0, 0, false, false);//代码
        zpsdk.drawText(40, 300, 400, 80, getIntent().getStringExtra("character"), 2, 0, 0, false, false);//特征
        zpsdk.drawText(40, 420, 400, 80, getIntent().getStringExtra("careful"), 2, 0, 0, false, false);//注意事项
        zpsdk.drawText(40, 490, 590, 60, "废物产生单位:" + (LattePreference.getCustomAppProfile("companyType").equals("0") ? LattePreference.getCustomAppProfile("CompanyName") : getIntent().getStringExtra("CompanyName")), 2, 0, 0, false, false);//企业名称
        zpsdk.drawText(40, 550, 640, 60, "地址:" + (LattePreference.getCustomAppProfile("companyType").equals("0") ? LattePreference.getCustomAppProfile("companyAddress") : getIntent().getStringExtra("companyAddress")), 2, 0, 0, false, false);//企业地址
        zpsdk.drawText(40, 605, 800, 60, "电话:" + (LattePreference.getCustomAppProfile("companyType").equals("0") ? LattePreference.getCustomAppProfile("companyPhone") : getIntent().getStringExtra("companyPhone")) + "      联系人:" + (LattePreference.getCustomAppProfile("companyType").equals("0") ? LattePreference.getCustomAppProfile("companyPeople") : getIntent().getStringExtra("companyPeople")), 2, 0, 0, false, false);//企业联系人
        zpsdk.drawText(40, 640, 800, 60, "批次号:" + getIntent().getStringExtra("QrCode"), 2, 0, 0, false, false);//批次号
        zpsdk.drawText(40, 675, 400, 60, "重量:" + (type == 4 ? getIntent().getStringExtra("Wight") : mWeight.getText().toString() + "kg"), 2, 0, 0, false, false);
        zpsdk.drawText(40, 710, 800, 60, "入库时间:" + (type == 4 ? getIntent().getStringExtra("time") : TimeT.newTime()), 2, 0, 0, false, false);//入库时间
    }


    /**
     * Codes "1" to "4" put a mark at x=530 on rows y=130, 220, 315 and 415. Codes "5" to "8" use
     * x=685 on the same rows. For example, "2,7" marks (530,220) and (685,315). Other codes are
     * ignored.
     */
    private void setType(zpBluetoothPrinter zpsdk, String dangerousType) {
        String[] s = dangerousType.split(",");
        for (int i = 0; i < s.length; i++) {
            switch (s[i]) {
                case "1":
                    zpsdk.drawText(530, 130, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "2":
                    zpsdk.drawText(530, 220, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "3":
                    zpsdk.drawText(530, 315, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "4":
                    zpsdk.drawText(530, 415, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "5":
                    zpsdk.drawText(685, 130, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "6":
                    zpsdk.drawText(685, 220, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "7":
                    zpsdk.drawText(685, 315, 200, 200, "√", 4, 0, 1, false, false);
                    break;
                case "8":
                    zpsdk.drawText(685, 415, 200, 200, "√", 4, 0, 1, false, false);
                    break;
            }
        }
    }


    /**
     * Everything printed here comes from intent extras and the stored "CompanyName". Nothing is
     * taken from the scale display.
     */
    private void setAgainWight(zpBluetoothPrinter zpsdk) {
        //生成二维码内容
        int x = 280, y = 86;
        zpsdk.drawQrCode(x, y, getIntent().getStringExtra("QrCode"), 0, 10, 0);
        zpsdk.drawText(8, 20, 248, 80, getIntent().getStringExtra("Name"), 2, 0, 0, false, false);//物料名称
        zpsdk.drawText(8, 80, 248, 60, getIntent().getStringExtra("TypeName"), 2, 0, 0, false, false);//类别
        zpsdk.drawText(8, 140, 248, 60, getIntent().getStringExtra("Code"), 2, 0, 0, false, false);//代码
        zpsdk.drawText(8, 200, 248, 60, "重量:" + getIntent().getStringExtra("Wight"), 2, 0, 0, false, false);
        zpsdk.drawText(8, 240, 248, 60, "企业名称:" + LattePreference.getCustomAppProfile("CompanyName"), 2, 0, 0, false, false);//企业名称
        zpsdk.drawText(8, 320, 300, 60, "批次号:" + getIntent().getStringExtra("QrCode"), 2, 0, 0, false, false);//批次号
        zpsdk.drawText(8, 380, 350, 60, "入库时间:" + getIntent().getStringExtra("time"), 2, 0, 0, false, false);//入库时间
    }


    /**
     * Small-label layout with the QR code at (280,86). The name, type and code lines come from
     * intent extras.
     */
    private void setWight(zpBluetoothPrinter zpsdk) {
        //生成二维码内容
        int x = 280, y = 86;
        zpsdk.drawQrCode(x, y, getIntent().getStringExtra("QrCode"), 0, 10, 0);
        zpsdk.drawText(8, 20, 248, 80, getIntent().getStringExtra("Name"), 2, 0, 0, false, false);//物料名称
        zpsdk.drawText(8, 100, 248, 60, getIntent().getStringExtra("TypeName"), 2, 0, 0, false, false);//类别
        zpsdk.drawText(8, 140, 248, 60, getIntent().getStringExtra("Code"), 2, 0, 0, false, false);//代码
        // With no tare, weight and unit go at y=150. With a tare, the line goes at y=200. If the
        // unit shows the tare label, "---" is appended, followed by OverUtil.suAddition of the net
        // weight and the same bucket tare, marked "kg(毛重)".
        if (getIntent().getIntExtra("peel", 0) == 0) {
            zpsdk.drawText(8, 150, 390, 120, "重量:" + mWeight.getText().toString() + mUnit.getText().toString(), 2, 0, 0, false, false);//重量
        } else {
            zpsdk.drawText(8, 200, 390, 120, "重量:" + mWeight.getText().toString() + mUnit.getText().toString() +
                    ((getIntent().getIntExtra("peel", 0) == 1 || getIntent().getIntExtra("peel", 0) == 2) && mUnit.getText().toString().equals("kg(去皮重量)") ? "---" +
                            OverUtil.suAddition(Double.parseDouble(mWeight.getText().toString()), getIntent().getIntExtra("peel", 0) == 1 ? Double.parseDouble(LattePreference.getCustomAppProfile("bigBucketWeight")) : Double.parseDouble(LattePreference.getCustomAppProfile("smallBucketWeight"))) +
                            "kg(毛重)" : ""), 2, 0, 0, false, false);//重量
        }
        // A "companyName" extra accepted by isStringNull is printed as is. Otherwise "企业名称:" and
        // the stored "CompanyName" are printed. The time line below follows the same pattern.
        zpsdk.drawText(8, 240, 248, 60, OverUtil.isStringNull(getIntent().getStringExtra("companyName")) ? getIntent().getStringExtra("companyName") : "企业名称:" + LattePreference.getCustomAppProfile("CompanyName"), 2, 0, 0, false, false);//企业名称
        zpsdk.drawText(8, 320, 300, 60, "批次号:" + getIntent().getStringExtra("QrCode"), 2, 0, 0, false, false);//批次号
        zpsdk.drawText(8, 380, 350, 60, OverUtil.isStringNull(getIntent().getStringExtra("time")) ? getIntent().getStringExtra("time") : "入库时间:" + TimeT.newTime(), 2, 0, 0, false, false);//入库时间
    }


    private void setBitmap(zpBluetoothPrinter zpsdk, String icon) {
        // The icon is decoded twice: once for the on-screen preview and once to draw at (10,40)
        // sized 460x460.
        iv_icon.setImageBitmap(base64ToBitmap(icon));
        zpsdk.drawGraphic(10, 40, 460, 460, base64ToBitmap(icon));
    }


    /**
     * BitmapFactory.decodeByteArray returns null when the decoded bytes are not an image.
     * Base64.decode throws IllegalArgumentException on malformed input.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }


    //注册蓝牙广播接收者
    private void registerBluetoothReceiver() {
        // One receiver instance is registered under two filters, and both route to receive()
        // through setListener. The two extra action strings are added as given.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        mReceive.setListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter2.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter2.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter2.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter2.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter2.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, intentFilter2);
        registerReceiver(mReceive, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and the socket are released. Closing the socket also makes a pending read
        // in the polling task fail, so polling stops.
        unregisterBluetoothReceiver();
        disconnect();
    }


    //注销蓝牙设备广播接收者
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            // A single unregisterReceiver removes the receiver from both filters it was registered
            // with.
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }


    @Override
    public void receive(Context context, Intent intent) {
        String action;
        action = intent.getAction();

        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // ACTION_DISCOVERY_FINISHED, ACTION_ACL_DISCONNECTED and the two extra actions have no
        // case, so they do nothing.
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        ToastUtils.showShort("蓝牙已关闭");
                        // This setChecked is not user-pressed, so the switch listener returns
                        // without opening settings.
                        mChoice.setChecked(false);
                        mLLType.setVisibility(View.GONE);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        ToastUtils.showShort("蓝牙已开启");
                        mLLType.setVisibility(View.VISIBLE);
                        // Repeats the enabled-path setup from initView, but does not restart
                        // discovery.
                        bluetoothDevice();
                        setHint(false, "");
                        setConnect(type != 4, type != 4 ? R.color.more_green : R.color.no_green);
                        setPrinting(type == 4, type != 4 ? R.color.no_green : R.color.more_green);
                        break;
                }
                break;
            case BluetoothDevice.ACTION_FOUND:
                boolean isAdd = true;
                List<Map<String, Object>> list = new ArrayList();
                String smString = device.getName();
                Map<String, Object> map = new HashMap();
                // A nameless device gets a name from OverUtil.genRandomNum, so the row has a label
                // and the duplicate check below has a string to compare.
                if (smString == null || smString.isEmpty())
                    smString = OverUtil.genRandomNum();
                map.put("DeviceName", smString);
                map.put("BDAddress", device.getAddress());
                map.put("DeviceType", "no");
                map.put("Device", device);
                list.add(map);
                // Duplicates are detected by name, not address, across both lists. A found device
                // sharing a name with any bonded or already listed device is not added.
                for (int i = 0; i < bluetoothAdapter1.getData().size(); i++) {
                    if (smString.equals(((Map) bluetoothAdapter1.getData().get(i)).get("DeviceName"))) {
                        isAdd = false;
                    }
                }
                for (int i = 0; i < bluetoothAdapter.getData().size(); i++) {
                    if (smString.equals(((Map) bluetoothAdapter.getData().get(i)).get("DeviceName"))) {
                        isAdd = false;
                    }
                }
                if (isAdd)
                    bluetoothAdapter1.addAll(list);
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                // A new ACL link, for example after bonding from the discovered list, refreshes
                // the bonded lists.
                bluetoothDevice();
                break;
        }
    }


    /**
     * Calls BluetoothDevice's hidden removeBond through reflection. Any failure, including a
     * missing method, is only logged.
     */
    private void unDevice(BluetoothDevice device) {
        if (device == null) return;
        Method m;
        try {
            m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.setAccessible(true);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e("ble", e.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for the enable request with no data and result code 0
        // (Activity.RESULT_CANCELED). The switch is unchecked to match the adapter.
        if (data == null) {
            if (requestCode == bluetoothCode) {
                if (resultCode == 0) {
                    mChoice.setChecked(false);
                    ToastUtils.showShort("您已经拒绝打开蓝牙");
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Syncs the switch with the adapter each time the screen resumes. checkBluetooth also
        // updates the hint and the buttons when Bluetooth is off.
        if (checkBluetooth()) {
            mChoice.setChecked(true);
        } else {
            mChoice.setChecked(false);
        }
    }


    private void setHint(boolean isF, String msg) {
        // isF true shows the message in place of the weight area and disables both buttons. false
        // only swaps the areas back, so callers re-enable buttons themselves.
        mRType.setVisibility(isF ? View.GONE : View.VISIBLE);
        mHint.setVisibility(isF ? View.VISIBLE : View.GONE);
        mHint.setText(msg);
        if (isF) {
            setConnect(false, R.color.no_green);
            setPrinting(false, R.color.no_green);
        }

    }


    private void setConnect(boolean isF, int bg) {
        // OverUtil.noOnClick receives the enable flag, and the background resource shows the
        // matching color.
        OverUtil.noOnClick(mConnect, isF);
        mConnect.setBackgroundResource(bg);
    }


    private void setPrinting(boolean isF, int bg) {
        OverUtil.noOnClick(mPrinting, isF);
        mPrinting.setBackgroundResource(bg);
    }


    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
            // The existing socket, for example the scale connection from inRx, is closed first
            // because connectPrinter treats a non-null socket as a failure. Only types 1, 4 and 5
            // connect a printer. The popup is dismissed at once while the loading dialog covers
            // the connection.
            case R.id.tv_determine:
                choicePopupWindow.setNoDetermine("打印中", false);
                if (mSocket != null) {
                    try {
                        mSocket.close();
                        mSocket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (type == 1 || type == 4 || type == 5) {
                    connectPrinter(selectedBDAddress);
                }
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
        }
    }
}
