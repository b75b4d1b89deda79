/*
 * Holds one decoded ad response and fills itself from a binary stream. fillByStream reads in a
 * fixed order: a protocol version byte, a status byte, then the ad id and type, length-prefixed
 * US-ASCII strings, little-endian 32-bit integers, and finally tracking and logo fields. Most
 * values are stored both directly and through their setter. statusID signals success: it stays 0
 * when the version does not match, when the stream's status is 0, or when any read fails. The
 * string getters replace null with a default and write it back to the field.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.ad.ActionType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseAdMsg extends AbsMessageVO implements IResAdMsg {

    /**
     * 0 after fillByStream means no usable ad; any other value comes from the stream.
     */
    private byte statusID;

    private int adID;

    private byte adType;

    private String defaultHTML;

    private ActionType actionType;

    private String clickHTML;

    private String checkCode;

    private int landingWidth;

    private int landingHeight;

    private int intervalTime;
    /**
     * tracktype and tracktimetype have setters but no getters in this class, so toString is the
     * only place here that reads them.
     */
    private int tracktype;
    private int tracktimetype;
    private int logoWight;
    private int logoHeight;
    private String logoURL;

    public final ActionType getActionType() {
        return actionType;
    }

    public final int getAdID() {
        return adID;
    }

    public final byte getAdType() {
        return adType;
    }

    /**
     * Unlike the other string getters, a missing check code becomes a single space, not an empty
     * string.
     */
    public final String getCheckCode() {
        if (checkCode == null) {
            checkCode = " ";
        }
        return checkCode;
    }

    public final String getClickHTML() {
        if (clickHTML == null) {
            clickHTML = "";
        }
        return clickHTML;
    }

    public final String getDefaultHTML() {
        if (defaultHTML == null) {
            defaultHTML = "";
        }
        return defaultHTML;
    }

    public final int getIntervalTime() {
        return intervalTime;
    }

    public final int getLandingHeight() {
        return landingHeight;
    }

    public final int getLandingWidth() {
        return landingWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public String getLogoURL() {
        if (logoURL == null) {
            logoURL = "";
        }
        return logoURL;
    }

    public int getLogoWight() {
        return logoWight;
    }

    public final byte getStatusID() {
        return statusID;
    }

    /**
     * The reads below must follow the server's layout exactly, because each field is found only by
     * what comes before it. The finally closes the DataInputStream, which also closes the caller's
     * inStream.
     */
    public void fillByStream(InputStream inStream) {
        DataInputStream stream = null;
        try {
            JallaTixDebug.log("ResponseAD:", "begion-------------------");
            byte[] b = new byte[0];
            // Reset first, so an early return or an exception leaves the status at 0.
            statusID = 0;

            stream = new DataInputStream(inStream);
            // ProtocolVersion
            byte protocolVeresion = stream.readByte();
            setProtocolVersion(protocolVeresion);
            // A version other than CurrentVersion stops decoding at once. Only the version has
            // been stored, and statusID stays 0.
            if (protocolVeresion != AbsMessageVO.CurrentVersion) {
                return;
            }
            JallaTixDebug.log("ResponseAD", "ProtocolVersion: " + protocolVeresion);
            // StatusID
            statusID = stream.readByte();
            // A status of 0 ends decoding here and leaves the other fields as they were.
            if (statusID == 0) {
                return;
            }
            setStatusID(statusID);
            JallaTixDebug.log("ResponseAD", "StatusID: " + statusID);
            // AdID
            adID = readInt(stream);
            setAdID(adID);
            JallaTixDebug.log("ResponseAD", "AdID: " + adID);
            // 广告类型
            adType = stream.readByte();
            setAdType(adType);
            JallaTixDebug.log("ResponseAdMsg", "AdType: " + adType);
            // 默认html
            int defaultHTMLLength = readInt(stream);
            // A string is a 4-byte length followed by that many bytes, decoded as US-ASCII. A
            // length of 0 gives an empty string; a negative length makes readBytes throw, which
            // ends decoding with status 0.
            b = readBytes(stream, defaultHTMLLength);
            defaultHTML = new String(b, "US-ASCII");
            setDefaultHTML(defaultHTML);
            JallaTixDebug.log("ResponseAD", "defaultHTML: " + defaultHTML);
            // 广告动作
            byte atype = stream.readByte();
            actionType = new ActionType(atype);
            setActionType(actionType);
            // ClickHTML
            int clickHTMLLength = readInt(stream);
            b = readBytes(stream, clickHTMLLength);
            clickHTML = new String(b, "US-ASCII");
            setClickHTML(clickHTML);
            JallaTixDebug.log("ResponseAD", "clickHTML: " + clickHTML);
            // checkCode
            int checkCodeLength = readInt(stream);
            b = readBytes(stream, checkCodeLength);
            checkCode = new String(b, "US-ASCII");
            setCheckCode(checkCode);
            // landingWidth
            landingWidth = readInt(stream);
            setLandingWidth(landingWidth);
            // landingHeight
            landingHeight = readInt(stream);
            setLandingHeight(landingHeight);
            // intervalTime
            intervalTime = readInt(stream);
            setIntervalTime(intervalTime);

            // impressionURL
            int impressionURLArrLength = readInt(stream);
            String impressionURLArr = null;
            if (impressionURLArrLength != 0) {
                b = readBytes(stream, impressionURLArrLength);
                impressionURLArr = new String(b, "US-ASCII");
            }

            tracktype = readInt(stream);
            setTrackType(tracktype);
            tracktimetype = readInt(stream);
            setTrackTimeType(tracktimetype);
            logoWight = readInt(stream);
            setLogoWight(logoWight);
            logoHeight = readInt(stream);
            setLogoHeight(logoHeight);
            int logoURLLength = readInt(stream);
            b = readBytes(stream, logoURLLength);
            logoURL = new String(b, "US-ASCII");
            setLogoURL(logoURL);
            JallaTixDebug.log("ResponseAD", "logoURLArr: " + logoURL);
            JallaTixDebug.log("ResponseAD:", "end-------------------");
        } catch (Throwable e) {
            setStatusID((byte) 0);
            JallaTixDebug.log("ResponseAD", "fillByStream error: " + e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    JallaTixDebug.log("inStream Close Error", e.getMessage());
                }
            }
        }
    }

    // reads up to length bytes, growing the buffer only as data arrives
    private byte[] readBytes(DataInputStream stream, int length) throws IOException {
        // A negative length is rejected before it can reach the array sizes below.
        if (length < 0) {
            throw new IOException("negative length: " + length);
        }
        // The buffers start at no more than 4096 bytes, so memory for a huge declared length is
        // allocated only as data arrives. For length 10000, the loop asks for 4096, 4096 and then
        // 1808 bytes, or fewer if read returns less.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 4096));
        byte[] buf = new byte[Math.min(length, 4096)];
        int remaining = length;
        while (remaining > 0) {
            int n = stream.read(buf, 0, Math.min(remaining, buf.length));
            // At end of stream the bytes read so far are returned without error, so a short string
            // is accepted, and a later readInt, if any, throws EOFException.
            if (n == -1) {
                break;
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    // little-endian 32-bit integer
    private int readInt(DataInputStream stream) throws IOException {
        int[] bs = new int[4];
        for (int i = 0; i < bs.length; i++) {
            // readByte throws EOFException at end of stream, which ends fillByStream with status
            // 0.
            bs[i] = stream.readByte();
        }

        // Masking with 0xff undoes the sign extension of readByte. Bytes 0x01 0x02 0x00 0x00 give
        // 0x0201 = 513, and four 0xFF bytes give -1.
        int i = (((bs[3] & 0xff) << 24) | ((bs[2] & 0xff) << 16)
                | ((bs[1] & 0xff) << 8) | (bs[0] & 0xff));

        return i;
    }

    @Override
    public void fillByString(String strMsg) {
        try {
            JSONObject responseAdJson = new JSONObject(strMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public final void setAdID(int adID) {
        this.adID = adID;
    }

    public final void setAdType(byte adType) {
        this.adType = adType;
    }

    public final void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public final void setClickHTML(String clickHTML) {
        this.clickHTML = clickHTML;
    }

    public final void setDefaultHTML(String defaultHTML) {
        this.defaultHTML = defaultHTML;
    }

    public final void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public final void setLandingHeight(int landingHeight) {
        this.landingHeight = landingHeight;
    }

    public final void setLandingWidth(int landingWidth) {
        this.landingWidth = landingWidth;
    }

    public void setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setLogoWight(int logoWight) {
        this.logoWight = logoWight;
    }

    public final void setStatusID(byte adStatus) {
        this.statusID = adStatus;
    }

    public final void setTrackTimeType(int tracktimetype) {
        this.tracktimetype = tracktimetype;
    }

    public final void setTrackType(int tracktype) {
        this.tracktype = tracktype;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so strings not yet defaulted
        // print as "null". The protocol version held by the superclass is not included.
        return "ResponseAdMsg [statusID=" + statusID + ", adID=" + adID
                + ", adType=" + adType + ", defaultHTML=" + defaultHTML
                + ", actionType=" + actionType + ", clickHTML=" + clickHTML
                + ", checkCode=" + checkCode + ", landingWidth=" + landingWidth
                + ", landingHeight=" + landingHeight + ", intervalTime="
                + intervalTime + ", tracktype=" + tracktype
                + ", tracktimetype=" + tracktimetype + ", logoWight="
                + logoWight + ", logoHeight=" + logoHeight + ", logoURL="
                + logoURL + "]";
    }

}
