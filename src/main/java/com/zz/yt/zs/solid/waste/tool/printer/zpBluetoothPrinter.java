package com.zz.yt.zs.solid.waste.tool.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 标签打印机: drives a CPCL label printer (XT423, CC4) over a Bluetooth SPP socket. pageSetup
 * starts a label, the draw calls add its text, QR codes and pictures, print sends it, and
 * printerStatus / GetStatus ask the printer how it is.
 */
public class zpBluetoothPrinter {

    private static final String TAG = "zpBluetoothPrinter";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");
    private static final String CRLF = "\r\n";
    /**
     * Printer status query (ESC h); the reply is one byte: 0x02 out of paper, 0x04 cover open.
     */
    private static final byte[] STATUS_QUERY = {0x1B, 0x68};
    private static final int STATUS_TIMEOUT = 2000;

    private BluetoothSocket socket;
    /**
     * True when connect(address) opened the socket, so disconnect closes it too.
     */
    private boolean ownSocket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private int pageWidth;
    private int pageHeight;
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();
    private boolean sendFailed;

    public zpBluetoothPrinter(Context context) {
    }

    /**
     * Connects to the printer at the Bluetooth address.
     *
     * @return true when connected
     */
    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            ownSocket = true;
            return openStreams();
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "connect " + address, e);
            disconnect();
            return false;
        }
    }

    /**
     * Prints over a socket that is already connected.
     *
     * @return true when the socket can be written to
     */
    public boolean getConnect(BluetoothSocket socket) {
        this.socket = socket;
        ownSocket = false;
        return socket != null && socket.isConnected() && openStreams();
    }

    private boolean openStreams() {
        try {
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "openStreams", e);
            return false;
        }
    }

    /**
     * Closes the streams and the socket when connect opened it; a socket given to getConnect stays open.
     */
    public void disconnect() {
        try {
            if (ownSocket && outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "disconnect", e);
        }
        try {
            if (ownSocket && inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "disconnect", e);
        }
        try {
            if (ownSocket && socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "disconnect", e);
        }
        outputStream = null;
        inputStream = null;
        socket = null;
        ownSocket = false;
    }

    /**
     * Starts a new label of the size in dots.
     */
    public void pageSetup(int width, int height) {
        pageWidth = width;
        pageHeight = height;
        page.reset();
    }

    /**
     * Writes text into the box at (x, y) of width and height, wrapped to the width.
     *
     * @param fontSize  1: 16 dots, 2: 24 dots, 3: 32 dots, 4 and more: 48 dots
     * @param rotate    0, 1 (90°), 2 (180°) or 3 (270°); rotated text is one line
     * @param bold      0 plain, 1 and more bolder
     * @param reverse   white on black
     * @param underline underlined
     */
    public void drawText(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold,
                         boolean reverse, boolean underline) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int font;
        int mag;
        int dots;
        if (fontSize <= 1) {
            font = 55;
            mag = 1;
            dots = 16;
        } else if (fontSize == 2) {
            font = 24;
            mag = 1;
            dots = 24;
        } else if (fontSize == 3) {
            font = 55;
            mag = 2;
            dots = 32;
        } else {
            font = 24;
            mag = 2;
            dots = 48;
        }
        String command;
        switch (rotate) {
            case 1:
                command = "TEXT90";
                break;
            case 2:
                command = "TEXT180";
                break;
            case 3:
                command = "TEXT270";
                break;
            default:
                command = "TEXT";
                break;
        }
        List<String> lines = new ArrayList<>();
        if (rotate == 0) {
            lines = wrap(text, width, dots, Math.max(1, height / dots));
        } else {
            lines.add(text);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SETMAG ").append(mag).append(' ').append(mag).append(CRLF);
        builder.append("SETBOLD ").append(Math.max(0, bold)).append(CRLF);
        if (underline) {
            builder.append("UNDERLINE ON").append(CRLF);
        }
        for (int i = 0; i < lines.size(); i++) {
            builder.append(command).append(' ').append(font).append(" 0 ").append(x).append(' ')
                    .append(y + i * dots).append(' ').append(lines.get(i)).append(CRLF);
        }
        if (underline) {
            builder.append("UNDERLINE OFF").append(CRLF);
        }
        builder.append("SETBOLD 0").append(CRLF);
        builder.append("SETMAG 0 0").append(CRLF);
        if (reverse) {
            builder.append("INVERSE-LINE ").append(x).append(' ').append(y).append(' ').append(x + width)
                    .append(' ').append(y).append(' ').append(lines.size() * dots).append(CRLF);
        }
        add(builder.toString());
    }

    /**
     * Splits the text into lines that fit the width: a Chinese character takes the font's full
     * width, any other character half of it.
     */
    private List<String> wrap(String text, int width, int dots, int maxLines) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int lineWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int charWidth = c < 0x80 ? dots / 2 : dots;
            if (lineWidth + charWidth > width && line.length() > 0) {
                lines.add(line.toString());
                if (lines.size() == maxLines) {
                    return lines;
                }
                line.setLength(0);
                lineWidth = 0;
            }
            line.append(c);
            lineWidth += charWidth;
        }
        lines.add(line.toString());
        return lines;
    }

    /**
     * Draws the text as a QR code with its top left corner at (x, y).
     *
     * @param rotate 0 upright, any other vertical
     * @param size   width of one module in dots (1 to 32)
     * @param level  error correction: 0 L, 1 M, 2 Q, 3 H
     */
    public void drawQrCode(int x, int y, String text, int rotate, int size, int level) {
        if (text == null || text.isEmpty()) {
            return;
        }
        String[] levels = {"L", "M", "Q", "H"};
        String ecc = levels[Math.max(0, Math.min(level, levels.length - 1))];
        add((rotate == 0 ? "BARCODE" : "VBARCODE") + " QR " + x + " " + y + " M 2 U " + size + CRLF
                + ecc + "A," + text + CRLF
                + "ENDQR" + CRLF);
    }

    /**
     * Draws the picture, scaled to width × height dots, in black and white at (x, y).
     */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = (width + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int column = b * 8 + bit;
                    if (column < width && isBlack(scaled.getPixel(column, row))) {
                        value |= 0x80 >> bit;
                    }
                }
                hex.append(String.format(Locale.ROOT, "%02X", value));
            }
        }
        add("EG " + bytesPerRow + " " + height + " " + x + " " + y + " " + hex + CRLF);
    }

    private boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return gray < 128;
    }

    private void add(String commands) {
        byte[] bytes = commands.getBytes(GBK);
        page.write(bytes, 0, bytes.length);
    }

    /**
     * Sends the label.
     *
     * @param offset horizontal offset of the label in dots
     * @param copies how many labels to print
     */
    public void print(int offset, int copies) {
        ByteArrayOutputStream label = new ByteArrayOutputStream();
        byte[] header = ("! " + offset + " 200 200 " + pageHeight + " " + Math.max(1, copies) + CRLF
                + "PAGE-WIDTH " + pageWidth + CRLF).getBytes(GBK);
        byte[] end = ("FORM" + CRLF + "PRINT" + CRLF).getBytes(GBK);
        label.write(header, 0, header.length);
        byte[] body = page.toByteArray();
        label.write(body, 0, body.length);
        label.write(end, 0, end.length);
        sendFailed = !send(label.toByteArray());
    }

    /**
     * Asks the printer for its status; GetStatus reads the answer.
     */
    public void printerStatus() {
        try {
            if (inputStream != null) {
                // Drops what arrived before the question.
                while (inputStream.available() > 0) {
                    if (inputStream.read() < 0) {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "printerStatus", e);
        }
        sendFailed = !send(STATUS_QUERY) || sendFailed;
    }

    /**
     * @return 0 ready, 1 out of paper, 2 cover open, -1 no answer (or the label was not sent)
     */
    public int GetStatus() {
        if (sendFailed || inputStream == null) {
            return -1;
        }
        try {
            long deadline = System.currentTimeMillis() + STATUS_TIMEOUT;
            while (inputStream.available() <= 0) {
                if (System.currentTimeMillis() > deadline) {
                    return -1;
                }
                Thread.sleep(50);
            }
            int status = inputStream.read();
            if (status < 0) {
                return -1;
            }
            if ((status & 0x02) != 0) {
                return 1;
            }
            if ((status & 0x04) != 0) {
                return 2;
            }
            return 0;
        } catch (IOException e) {
            Log.e(TAG, "GetStatus", e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private boolean send(byte[] bytes) {
        if (outputStream == null) {
            return false;
        }
        try {
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send", e);
            return false;
        }
    }
}
