/*
 * Holds the app start configuration: protocol texts, lists of types, ads and rooms, the chat and
 * main server addresses and ports, key numbers, and update info. It implements Parcelable so the
 * whole object can pass between Android components; the Parcel constructor reads every field in
 * exactly the order writeToParcel writes them.
 */
package com.elderix.tutuyue.bean;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MenureserveResponse implements Parcelable {
    private int mainstart;
    private String ver_audi;
    private String privacy_protocol;
    private String user_protocol;
    private List<TypeBean> type;
    private List<AdBean> ad;
    private List<TopBean> top;
    private String chatip;
    private String chatprot;
    private String chatid;
    private String mainstartip;
    private String mainprot;
    private int gift_number;
    private int ver_basekey;
    private int ver_roombasekey;
    private String picUrl;
    private List<RoomAd> room_ad;
    private List<RoomType> room_type;
    private boolean ios;
    private boolean mandatory;
    private String downAddress;
    private String describe;

    public int getMainstart() {
        return mainstart;
    }

    public String getVer_audi() {
        return ver_audi;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public String getChatip() {
        return chatip;
    }

    public String getChatprot() {
        return chatprot;
    }

    public String getChatid() {
        return chatid;
    }

    public String getMainstartip() {
        return mainstartip;
    }

    public String getMainprot() {
        return mainprot;
    }

    public int getGift_number() {
        return gift_number;
    }

    public int getVer_basekey() {
        return ver_basekey;
    }

    public int getVer_roombasekey() {
        return ver_roombasekey;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<RoomAd> getRoom_ad() {
        return room_ad;
    }

    public List<RoomType> getRoom_type() {
        return room_type;
    }

    public boolean isIos() {
        return ios;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Empty constructor for building the object without a Parcel; the fields then stay at their
     * defaults.
     */
    public MenureserveResponse() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. Moving, adding or removing any one read
     * without the matching write shifts every later field and corrupts the rest.
     */
    protected MenureserveResponse(Parcel in) {
        mainstart = in.readInt();
        ver_audi = in.readString();
        privacy_protocol = in.readString();
        user_protocol = in.readString();
        // Pairs with writeTypedList; a null list is written as a count of -1 and read back as
        // null, so no flag byte is needed here.
        type = in.createTypedArrayList(TypeBean.CREATOR);
        // A flag byte of 1 means a list follows; 0 leaves ad null. An empty list is written with
        // flag 1 and comes back as an empty ArrayList, not null.
        if (in.readByte() != 0) {
            ad = new ArrayList<>();
            // The element class's loader lets readList rebuild each stored element.
            in.readList(ad, AdBean.class.getClassLoader());
        }
        if (in.readByte() != 0) {
            top = new ArrayList<>();
            in.readList(top, TopBean.class.getClassLoader());
        }
        chatip = in.readString();
        chatprot = in.readString();
        chatid = in.readString();
        mainstartip = in.readString();
        mainprot = in.readString();
        // Three ints in a row; their order must match the three writeInt calls.
        gift_number = in.readInt();
        ver_basekey = in.readInt();
        ver_roombasekey = in.readInt();
        picUrl = in.readString();
        if (in.readByte() != 0) {
            room_ad = new ArrayList<>();
            in.readList(room_ad, RoomAd.class.getClassLoader());
        }
        if (in.readByte() != 0) {
            room_type = new ArrayList<>();
            in.readList(room_type, RoomType.class.getClassLoader());
        }
        // Booleans travel as single bytes, with any nonzero value read as true.
        ios = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        downAddress = in.readString();
        describe = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below must stay in step with the matching read in the Parcel constructor.
        dest.writeInt(mainstart);
        dest.writeString(ver_audi);
        dest.writeString(privacy_protocol);
        dest.writeString(user_protocol);
        // Writes the list size then each element, or -1 for null, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(type);
        // Writes a presence byte before the list so the reader knows whether to allocate; for ad
        // null it writes 0 and nothing more.
        dest.writeByte((byte) (ad != null ? 1 : 0));
        if (ad != null) {
            // Uses writeValue on each element, so every element must be a type Parcel can write.
            dest.writeList(ad);
        }
        dest.writeByte((byte) (top != null ? 1 : 0));
        if (top != null) {
            dest.writeList(top);
        }
        dest.writeString(chatip);
        dest.writeString(chatprot);
        dest.writeString(chatid);
        dest.writeString(mainstartip);
        dest.writeString(mainprot);
        dest.writeInt(gift_number);
        dest.writeInt(ver_basekey);
        dest.writeInt(ver_roombasekey);
        dest.writeString(picUrl);
        dest.writeByte((byte) (room_ad != null ? 1 : 0));
        if (room_ad != null) {
            dest.writeList(room_ad);
        }
        dest.writeByte((byte) (room_type != null ? 1 : 0));
        if (room_type != null) {
            dest.writeList(room_type);
        }
        // true becomes byte 1 and false byte 0, matching the nonzero test on reading.
        dest.writeByte((byte) (ios ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeString(downAddress);
        dest.writeString(describe);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR to rebuild objects from a Parcel, so it
     * must stay public, static and so named.
     */
    public static final Creator<MenureserveResponse> CREATOR = new Creator<MenureserveResponse>() {
        @Override
        public MenureserveResponse createFromParcel(Parcel in) {
            return new MenureserveResponse(in);
        }

        @Override
        public MenureserveResponse[] newArray(int size) {
            // Makes an array of nulls of the given size for Parcel to fill.
            return new MenureserveResponse[size];
        }
    };
}
