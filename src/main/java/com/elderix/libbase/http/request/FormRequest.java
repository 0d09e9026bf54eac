package com.elderix.libbase.http.request;

import com.elderix.libbase.http.base.BaseRequest;
import com.elderix.libbase.http.io.InputStreams;
import com.elderix.libbase.http.model.RequestParams;
import com.elderix.libbase.http.utils.Checks;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import u5e31.u5e69.u5d78_2;

import u5e6e.u5d86;
import u5e6e.u5d88;
import u5e6e.u5d8d;
import u5e6e.u5d8f;

/**
 * Base for requests whose params can carry files, sent as multipart parts, as a field map or as a
 * single body.
 */
public abstract class FormRequest<R extends FormRequest> extends BaseRequest<R> {


    public enum BodyType {PART, BODY}

    /**
     * With BODY, BodyRequest posts the field map; setBodyType(PART) switches it to multipart
     * parts.
     */
    BodyType bodyType = BodyType.BODY;

    String stringBody;
    String jsonBody;
    byte[] bytesBody;
    u5d86 bodyMediaType;


    public FormRequest(String url) {
        super(url);
    }


    public R addFile(String key, File file) {
        getParams().putFile(key, file);
        return (R) this;
    }

    public R setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
        return (R) this;
    }

    /**
     * Plain fields come first, then files grouped by key, each group in the order it was added.
     */
    List<u5d88.u5e6a_2> buildPartList() {

        // 普通字段
        List<u5d88.u5e6a_2> partList = new ArrayList<>();
        for (Map.Entry<String, String> entry : getParams().getStringParams().entrySet()) {
            partList.add(u5d88.u5e6a_2.嶵(entry.getKey(), entry.getValue()));
        }

        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                partList.add(toPart(fileEntry.getKey(), entry));
            }
        }

        return partList;
    }

    /**
     * 字段和文件转为表单数据
     */
    Map<String, u5d8d> buildFieldMap() {

        // A HashMap keeps no order. A key with several files keeps only the last one, and a file
        // key overwrites a string field of the same name.
        Map<String, u5d8d> fieldMap = new HashMap<>();

        // 字段
        for (Map.Entry<String, String> entry : getParams().getStringParams().entrySet()) {
            u5d8d requestBody = u5d8d.幩(u5d86.fJ("text/plain"), entry.getValue());
            fieldMap.put(entry.getKey(), requestBody);
        }

        // 文件
        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                u5d8d requestBody1 = toRequestBody(entry);
                fieldMap.put(fileEntry.getKey(), requestBody1);
            }
        }

        return fieldMap;
    }

    // 取最后一个文件作为请求体
    u5d8d buildSingleBody() {

        // Stays null when no file entries exist.
        u5d8d requestBody = null;
        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                requestBody = toRequestBody(entry);
            }
        }

        return requestBody;
    }

    abstract u5d78_2<u5d8f> buildCall();


    /**
     * FileEntry转为Part
     */
    private u5d88.u5e6a_2 toPart(String key, RequestParams.FileEntry entry) {
        u5d8d requestBody = toRequestBody(entry);
        // Data that is not a File, InputStream or byte[] gives a null body and fails here.
        Checks.checkNotNull(requestBody, "requestBody == null,file must be File/InputStream/byte[]");
        return u5d88.u5e6a_2.幩(key, entry.getFileName(), requestBody);
    }

    /**
     * FileEntry转为RequestBody
     */
    private u5d8d toRequestBody(RequestParams.FileEntry entry) {
        if (entry.getData() instanceof File) {
            return u5d8d.幩(entry.getContentType(), (File) entry.getData());
        } else if (entry.getData() instanceof InputStream) {
            return InputStreams.create(entry.getContentType(), (InputStream) entry.getData());
        } else if (entry.getData() instanceof byte[]) {
            return u5d8d.幩(entry.getContentType(), (byte[]) entry.getData());
        }

        // Other data types give null. buildFieldMap and buildSingleBody pass that null on without
        // checking.
        return null;
    }
}
