/*
 * Public-field record for one user's photo entry in a multi-type list. It can also move between
 * Android components as a Parcelable or go through Java serialization. writeToParcel and the
 * Parcel constructor move the same fields in the same order. itemType is included in that order,
 * so a changed type survives the trip.
 */
package com.elderix.project.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class IDPhotosData implements Parcelable, MultiItemEntity,Serializable {
    public IDPhotosData() {
    }

    public int CollectDate;
    public String SexIcon;
    public String UserEmployFace;
    public String UserEmployIcon;
    public String UserEmployFrame;
    public int LoveNumber;
    public String NickName;
    public String UserHeadPic;
    public String UserVIPIcon;
    public String Photos;
    public String UserCharmVevIcon;
    public String UserID;
    public String UserTreasureLevIcon;
    public int IsLove;
    public int ROW;
    public int ID;
    public boolean UserSex;
    public int UserAge;
    /**
     * Defaults to 26, but unlike the fixed types of the other entities here it can be changed per
     * instance through setItemType.
     */
    public int itemType=26;
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * True when UserSex is false, so a record whose UserSex was never set also counts as a woman
     * here.
     */
    public boolean isWoman() {
        return !UserSex;
    }

    public int getAge() {
        return this.UserAge;
    }
    /**
     * Must read the fields in exactly the order writeToParcel writes them; swapping two reads of
     * the same type would put values into the wrong fields without any error. UserSex comes back
     * from a byte where any non-zero value means true.
     */
    protected IDPhotosData(Parcel in) {
        CollectDate = in.readInt();
        SexIcon = in.readString();
        UserEmployFace = in.readString();
        UserEmployIcon = in.readString();
        UserEmployFrame = in.readString();
        LoveNumber = in.readInt();
        NickName = in.readString();
        UserHeadPic = in.readString();
        UserVIPIcon = in.readString();
        Photos = in.readString();
        UserCharmVevIcon = in.readString();
        UserID = in.readString();
        UserTreasureLevIcon = in.readString();
        IsLove = in.readInt();
        ROW = in.readInt();
        ID = in.readInt();
        UserSex = in.readByte() != 0;
        UserAge = in.readInt();
        itemType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; being static, it is
     * not part of the serialized object state.
     */
    public static final Creator<IDPhotosData> CREATOR = new Creator<IDPhotosData>() {
        @Override
        public IDPhotosData createFromParcel(Parcel in) {
            return new IDPhotosData(in);
        }

        @Override
        public IDPhotosData[] newArray(int size) {
            return new IDPhotosData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CollectDate);
        dest.writeString(SexIcon);
        dest.writeString(UserEmployFace);
        dest.writeString(UserEmployIcon);
        dest.writeString(UserEmployFrame);
        dest.writeInt(LoveNumber);
        dest.writeString(NickName);
        dest.writeString(UserHeadPic);
        dest.writeString(UserVIPIcon);
        dest.writeString(Photos);
        dest.writeString(UserCharmVevIcon);
        dest.writeString(UserID);
        dest.writeString(UserTreasureLevIcon);
        dest.writeInt(IsLove);
        dest.writeInt(ROW);
        dest.writeInt(ID);
        // UserSex is written as a byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        dest.writeByte((byte) (UserSex ? 1 : 0));
        dest.writeInt(UserAge);
        dest.writeInt(itemType);
    }
}
