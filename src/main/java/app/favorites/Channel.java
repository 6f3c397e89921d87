/*
 * Holds one channel's id, name, logo and URL as public strings and lets Android copy it through a
 * Parcel, so whole channel lists can be put into Intent extras.
 */
package app.favorites;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel from the API; travels between the activities in the "channelsList" extra.
 */
public class Channel implements Parcelable {
    public String channelId;
    public String channelName;
    public String channelLogo;
    public String url;

    public Channel() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; reordering either
     * side would shift values into the wrong fields.
     */
    public Channel(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelLogo = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelLogo);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding channels, for
     * example in getParcelableArrayListExtra.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
