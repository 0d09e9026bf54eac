/*
 * Collects the fields and file uploads of one request: text values in one insertion-ordered map,
 * and for each key a list of FileEntry items holding a File, byte[] or other data plus a file name
 * and media type. putFile guesses the media type from the file name before addFileParam stores the
 * entry. The request builders later read both maps in order through the getters, which return the
 * live maps.
 */
package com.elderix.libbase.http.model;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.http.utils.HttpLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class RequestParams implements Serializable {
    private LinkedHashMap<String, String> stringParams;
    private LinkedHashMap<String, List<FileEntry>> fileParams;

    public RequestParams() {
        init();
    }

    private void init() {
        stringParams = new LinkedHashMap<>();
        fileParams = new LinkedHashMap<>();
    }

    /**
     * Later values win on key clashes; file lists are taken by reference, so both instances then
     * share and extend the same list for that key, and a clashing key's list is replaced, not
     * appended.
     */
    public void merge(RequestParams params) {
        if (params != null) {
            if (params.stringParams != null && !params.stringParams.isEmpty()) {
                stringParams.putAll(params.stringParams);
            }
            if (params.fileParams != null && !params.fileParams.isEmpty()) {
                fileParams.putAll(params.fileParams);
            }
        }
    }

    public void putAll(Map<String, String> map) {
        if (map == null || map.isEmpty()) return;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            put(entry.getKey(), value);
        }
    }

    /**
     * Null becomes an empty string so every stored field has a value; a repeated key overwrites
     * but keeps its first position.
     */
    public void put(String key, String value) {
        if (value == null) {
            value = "";
        }
        stringParams.put(key, value);
    }

    public <T extends File> void putFile(String key, T file) {
        // file must be non-null, since its name is read here.
        putFile(key, file, file.getName());
    }

    public <T extends File> void putFile(String key, T file, String fileName) {
        MediaType contentType = guessContentType(fileName);
        addFileParam(key, file, fileName, contentType);
    }

    public <T> void addFileParam(String key, T data, String fileName, MediaType contentType) {
        // A null key drops the entry silently; repeated keys append, so one key can carry several
        // files in call order.
        if (key == null) return;
        List<FileEntry> fileList = fileParams.get(key);
        if (fileList == null) {
            fileList = new ArrayList<>();
            fileParams.put(key, fileList);
        }
        fileList.add(new FileEntry(data, fileName, contentType));
    }

    /*
     * 根据文件名获取MIME类型
     */
    private MediaType guessContentType(final String filename) {
        // Example: "photo.png" yields extension "png", mapped to image/png; a name without a
        // mapped extension keeps application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
        String specifiedType = "application/octet-stream";
        if (extension != null) {
            MimeTypeMap typeMap = MimeTypeMap.getSingleton();
            // This returns null for an extension with no mapping, and then the octet-stream
            // default is kept.
            String mappedType = typeMap.getMimeTypeFromExtension(extension.toLowerCase());
            if (mappedType != null) {
                specifiedType = mappedType;
            }
        }
        HttpLog.d("File contentType: " + specifiedType);
        if (ObjectUtils.isNotEmpty(specifiedType)) {
            return MediaType.parse(specifiedType);
        }
        return MediaType.parse("image/jpeg");
    }

    public static class FileEntry<T> {
        private T data;
        private String mFileName;
        private MediaType contentType;
        private long size;

        /**
         * size is taken from the file length or the array length; other data such as an
         * InputStream leaves it 0.
         */
        public FileEntry(T data, String fileName, MediaType contentType) {
            this.data = data;
            this.mFileName = fileName;
            this.contentType = contentType;
            if (data instanceof File) {
                size = ((File) data).length();
            } else if (data instanceof byte[]) {
                size = ((byte[]) data).length;
            }
        }

        public T getData() {
            return data;
        }

        public String getFileName() {
            return mFileName;
        }

        public MediaType getContentType() {
            return contentType;
        }
    }

    public LinkedHashMap<String, String> getStringParams() {
        return stringParams;
    }

    public LinkedHashMap<String, List<FileEntry>> getFileParams() {
        return fileParams;
    }
}
