package com.zz.yt.zs.solid.waste.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.createdata.FromBeanCreateData;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.CommunicationActivity;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.CustomHorizontalProgresWithNum;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Shared helpers of the app: text and number checks, decimal-safe sums, dictionary look-ups,
 * pickers, the QR scanner and QR codes, files from base64, and small view settings.
 */
public class OverUtil {

    private static final String TAG = "OverUtil";

    /**
     * Picture suffixes; judgeFile treats every other path as a file (video or document).
     */
    private static final String[] PICTURE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /**
     * Rows per page of every paged list (the callers always ask for 10).
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Regions for the city picker, "省 市 区" per row, filled by initJsonData.
     */
    private static final List<String> CITY_ITEMS = new ArrayList<>();

    /**
     * Callback of a picker that reports only the picked indexes.
     */
    public interface OnPickerSelect {
        void onSelect(int options1, int options2, int options3);
    }

    //----------------------文本/数字判断----------------------

    /**
     * @return true when the text has content (not null and not empty)
     */
    public static boolean isStringNull(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * @return the text when it has content, else the default
     */
    public static String isStringNull(String text, String defaultText) {
        return isStringNull(text) ? text : defaultText;
    }

    /**
     * @return true when the text shows something (not null and not only blanks)
     */
    public static boolean isTextViewNull(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * @return true when the text contains a Chinese character
     */
    public static boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true for a plain decimal number, e.g. "4", "-2", "3.5"
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Whether a form row shows the text: a number, also in the scientific notation it may come back
     * in (e.g. "1.5E7"), or text that holds Chinese (a name, a place).
     */
    public static boolean isNumericThan(String text) {
        return text != null && (text.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?") || isChinese(text));
    }

    /**
     * @return the number written out in full without trailing zeros, e.g. 1.5E7 gives "15000000"
     */
    public static String getDoubles(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /**
     * a + b without the binary rounding error of double, e.g. 0.1 + 0.2 gives 0.3.
     */
    public static double suAddition(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a - b without the binary rounding error of double, e.g. 25.5 - 5.1 gives 20.4.
     */
    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Input type of amount and weight fields: numbers with a decimal point.
     */
    public static int getAmountType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    /**
     * @return 8 random digits
     */
    public static String genRandomNum() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * Paging: the page about to be loaded (1-based, 10 rows a page) still holds rows of the
     * total, e.g. with 25 rows pages 2 and 3 do and page 4 does not.
     */
    public static boolean isF(int page, int total) {
        return (page - 1) * PAGE_SIZE < total;
    }

    /**
     * @return true when the path is not a picture (a video or a document)
     */
    public static boolean judgeFile(String path) {
        if (path == null) {
            return true;
        }
        String name = path.trim().toLowerCase(Locale.ROOT);
        for (String suffix : PICTURE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return false;
            }
        }
        return true;
    }

    //----------------------字典----------------------

    /**
     * @return the names of the dictionary entries, in their order
     */
    public static List<String> getStringName(List<DictionaryBean> beans) {
        List<String> names = new ArrayList<>();
        if (beans != null) {
            for (DictionaryBean bean : beans) {
                names.add(bean.getName());
            }
        }
        return names;
    }

    /**
     * @return the value of the dictionary entry shown under the name, or "" when none has it
     */
    public static String getValue(List<DictionaryBean> beans, String name) {
        if (beans != null && name != null) {
            for (DictionaryBean bean : beans) {
                if (name.equals(bean.getName())) {
                    return bean.getValue();
                }
            }
        }
        return "";
    }

    //----------------------实体----------------------

    /**
     * The bean's fields (its superclasses' too) by name, as the JSON body names them: static and
     * transient fields and null values are left out, a @SerializedName gives the key.
     */
    public static HashMap<String, Object> javaBeanToMap(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String key = serializedName != null ? serializedName.value() : field.getName();
                if (map.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(key, value);
                    }
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "javaBeanToMap: " + field.getName(), e);
                }
            }
        }
        return map;
    }

    /**
     * One title/content row per entry of the titles array, the content read from the bean under
     * the key at the same index of the keys array.
     */
    public static <E> List<InfoItemBean> dateAcquisition(Context context, E bean, int titlesId, int keysId) {
        return new FromBeanCreateData<>(bean, context, titlesId, keysId).createData();
    }

    /**
     * @return the file of a picked picture: the compressed or cropped copy when there is one
     */
    public static String getPicturePath(LocalMedia media) {
        if (media.isCompressed() && isStringNull(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && isStringNull(media.getCutPath())) {
            return media.getCutPath();
        }
        if (isStringNull(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (isStringNull(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    //----------------------控件----------------------

    /**
     * Lets the field be edited or not.
     */
    public static void noEdit(EditText editText, boolean isEdit) {
        editText.setFocusable(isEdit);
        editText.setFocusableInTouchMode(isEdit);
        editText.setCursorVisible(isEdit);
        if (!isEdit) {
            editText.clearFocus();
        }
    }

    /**
     * Lets the view be clicked or not; a disabled view takes no click even when it has a listener.
     */
    public static void noOnClick(TextView view, boolean isClick) {
        view.setEnabled(isClick);
    }

    /**
     * Shows a dialog: the title and its text.
     */
    public static void content(Context context, String title, String content) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Spreads a picker's dialog over the screen's width at the bottom.
     */
    public static void setWindowSize(Activity activity, Dialog dialog) {
        if (activity == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Fills the progress bar step by step from 0 up to the percentage.
     */
    public void cyclicAddition(final CustomHorizontalProgresWithNum progress, double percentage) {
        final int target = (int) Math.round(percentage);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private int value = 0;

            @Override
            public void run() {
                progress.setProgress(value);
                if (value < target) {
                    value++;
                    handler.postDelayed(this, 10);
                }
            }
        });
    }

    //----------------------选择器----------------------

    /**
     * 底部弹出选择框: the picked entry goes into the view as text and its index into the view's
     * tag. options is the index picked last time; picking it again changes nothing.
     */
    public static void showPickerView(Context context, int options, List<?> items, TextView textView, String title) {
        showPickerView(context, options, items, textView, title, (OnItemObjectClick) null);
    }

    /**
     * As above, then hands the view, the index and the picked entry to the listener.
     */
    public static void showPickerView(Context context, int options, final List<?> items, final TextView textView,
                                      String title, final OnItemObjectClick onItemObjectClick) {
        showOptionsPicker(context, options, items, textView, title, new OnPickerSelect() {
            @Override
            public void onSelect(int options1, int options2, int options3) {
                if (onItemObjectClick != null) {
                    onItemObjectClick.onItemObjectClick(textView, options1, items.get(options1));
                }
            }
        });
    }

    /**
     * As above, for a listener of the picked indexes (the tag of the view holds an Integer here).
     */
    public static void showPickerView(Context context, Integer options, List<?> items, TextView textView,
                                      String title, OnPickerSelect onPickerSelect) {
        showOptionsPicker(context, options == null ? -1 : options, items, textView, title, onPickerSelect);
    }

    private static void showOptionsPicker(Context context, final int options, final List<?> items,
                                          final TextView textView, String title, final OnPickerSelect onPickerSelect) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (items == null || items.size() == 0) {
                    return;
                }
                // The same entry again: nothing changes.
                if (options == options1) {
                    return;
                }
                textView.setText(getPickerText(items.get(options1)));
                textView.setTag(options1);
                if (onPickerSelect != null) {
                    onPickerSelect.onSelect(options1, options2, options3);
                }
            }
        }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setSubCalSize(25)
                .setTitleSize(30).setContentTextSize(25).isDialog(true).setSelectOptions(Math.max(options, 0)).build();
        pickerView.setPicker(items);
        if (context instanceof Activity) {
            setWindowSize((Activity) context, pickerView.getDialog());
        }
        pickerView.show(textView);
    }

    private static String getPickerText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /**
     * Loads the regions of the city picker once from the asset "province.json": an array of
     * provinces {name, city: [{name, area: [district, ...]}]}.
     */
    public static void initJsonData(Context context) {
        if (!CITY_ITEMS.isEmpty()) {
            return;
        }
        String json = new GetJsonDataUtil().getJson(context, "province.json");
        if (json.isEmpty()) {
            return;
        }
        try {
            for (JsonElement province : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject provinceObject = province.getAsJsonObject();
                String provinceName = provinceObject.get("name").getAsString();
                JsonArray cities = provinceObject.has("city") ? provinceObject.getAsJsonArray("city") : new JsonArray();
                for (JsonElement city : cities) {
                    JsonObject cityObject = city.getAsJsonObject();
                    String cityName = cityObject.get("name").getAsString();
                    JsonArray areas = cityObject.has("area") ? cityObject.getAsJsonArray("area") : new JsonArray();
                    if (areas.size() == 0) {
                        CITY_ITEMS.add(provinceName + " " + cityName);
                    }
                    for (JsonElement area : areas) {
                        CITY_ITEMS.add(provinceName + " " + cityName + " " + area.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            CITY_ITEMS.clear();
            Log.e(TAG, "initJsonData: province.json", e);
        }
    }

    /**
     * City picker: the picked "省 市 区" goes into the view.
     */
    public static void showPickerView(Context context, TextView textView) {
        if (CITY_ITEMS.isEmpty()) {
            ToastUtils.showShort("暂无地区数据");
            return;
        }
        showPickerView(context, -1, CITY_ITEMS, textView, "城市选择");
    }

    /**
     * Time picker: the picked time goes into the view, formatted by TimeType (year to second).
     */
    public static void setTime(Context context, TextView textView, String title) {
        setTime(context, textView, title, TimeType.YEAR_MONTH_DAY_TIME_BRANCH_SECOND, null);
    }

    /**
     * As above, showing only the wheels of the TimeType and formatting the time to match.
     */
    public static void setTime(Context context, TextView textView, String title, int timeType) {
        setTime(context, textView, title, timeType, null);
    }

    /**
     * As above, then hands the view and the formatted time to the listener.
     */
    public static void setTime(Context context, final TextView textView, String title, final int timeType,
                               final OnItemObjectClick onItemObjectClick) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeType.getTimeString(timeType, date);
                textView.setText(time);
                if (onItemObjectClick != null) {
                    onItemObjectClick.onItemObjectClick(textView, 0, time);
                }
            }
        }).setType(TimeType.getTimeBoolean(timeType))
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(16)
                .setTitleText(title)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(Calendar.getInstance())
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .build()
                .show(textView);
    }

    //----------------------扫码/二维码----------------------

    /**
     * Opens the QR scanner; the result comes back to the activity under request code
     * BaseInAndOutFragment.REQUEST_CODE_SCAN with the text in extra "codedContent".
     */
    public static void scanningCode(Activity activity) {
        scanningCode(activity, BaseInAndOutFragment.REQUEST_CODE_SCAN);
    }

    /**
     * Opens the QR scanner for the given request code.
     */
    public static void scanningCode(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    /**
     * @param characterSet    text encoding, e.g. "UTF-8"
     * @param errorCorrection error correction level: "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules
     * @return the QR code of the content, or null when there is none to draw
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (!isStringNull(content) || width <= 0 || height <= 0) {
            return null;
        }
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        if (isStringNull(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (isStringNull(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (isStringNull(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "createQRCodeBitmap", e);
            return null;
        }
    }

    //----------------------文件----------------------

    /**
     * @return the picture of the base64 text, or null when it is no picture
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the base64 video into the app's movies folder under the name.
     *
     * @return the file's path, or "" when it could not be written
     */
    public static String base64ToVideo(String base64, String name) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(getFolder(Latte.getApplicationContext(), Environment.DIRECTORY_MOVIES), name);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "base64ToVideo: " + name, e);
            return "";
        }
    }

    /**
     * Saves the picture as PNG into the app's pictures folder under the name.
     *
     * @return the file's path, or null when it could not be saved
     */
    public static String savePicture(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = new File(getFolder(context, Environment.DIRECTORY_PICTURES), name);
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "savePicture: " + name, e);
            return null;
        }
    }

    private static File getFolder(Context context, String type) {
        File folder = context.getExternalFilesDir(type);
        if (folder == null) {
            folder = new File(context.getFilesDir(), type);
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    //----------------------应用----------------------

    /**
     * @return the app's version name, or "" when it can't be read
     */
    public static String getLocalVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reports (in the log) a debugger attached to a build that is not debuggable.
     */
    public static void detectedDynamicDebug(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (!debuggable && Debug.isDebuggerConnected()) {
            Log.w(TAG, "检测到动态调试");
        }
    }

    /**
     * Joins the video meeting of the room as the user: opens CommunicationActivity, which shows
     * the check of the id.
     */
    public static void startCommunication(Context context, String userName, String room, String id) {
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        userInfo.setDisplayName(userName);
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setRoom(room)
                .setUserInfo(userInfo)
                .build();
        Intent intent = new Intent(context, CommunicationActivity.class);
        intent.setAction(JitsiMeetActivity.ACTION_JITSI_MEET_CONFERENCE);
        intent.putExtra(JitsiMeetActivity.JITSI_MEET_CONFERENCE_OPTIONS, options);
        intent.putExtra("title", "视频会议");
        intent.putExtra("b681408652720d29b161812add5528f0", id);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
