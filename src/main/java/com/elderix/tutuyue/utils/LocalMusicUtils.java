package com.elderix.tutuyue.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.elderix.tutuyue.bean.Song;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicUtils {

    /**
     * The music files on the device (MediaStore), as songs with title, artist and path. Empty when
     * the store cannot be read (no permission).
     */
    public static List<Song> getLocalMusic(Context context) {
        List<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new Song(cursor.getString(1), cursor.getString(0), cursor.getString(2), "", ""));
            }
        } catch (SecurityException e) {
            return songs;
        }
        return songs;
    }
}
