/*
 * Base for requests that carry form data: it stores raw body fields and a body type, adds files to
 * the shared RequestParams, and turns those params into OkHttp bodies in three shapes.
 * buildPartList makes multipart parts, buildFieldMap a name-to-body map and buildSingleBody one
 * file body. All three read the params through getParams(), and subclasses choose among them in
 * buildCall.
 */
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

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class FormRequest<R extends FormRequest> extends BaseRequest<R> {


    public enum BodyType {PART, BODY}

    /**
     * With BODY, BodyRequest posts the field map, or multipart parts once files were added;
     * setBodyType(PART) switches it to multipart parts.
     */
    BodyType bodyType = BodyType.BODY;

    String stringBody;
    String jsonBody;
    byte[] bytesBody;
    MediaType bodyMediaType;


    public FormRequest(String url) {
        super(url);
    }


    public R addFile(String key, File file) {
        getParams().putFile(key, file);
        // The unchecked cast returns the subclass type so calls can be chained.
        return (R) this;
    }

    public R setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
        return (R) this;
    }

    List<MultipartBody.Part> buildPartList() {

        // 普通字段
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Text fields come before files, each group in insertion order, since both maps are
        // LinkedHashMaps.
        for (Map.Entry<String, String> entry : getParams().getStringParams().entrySet()) {
            partList.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }

        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                // Each file under a key becomes its own part, so two files added as "img" produce
                // two "img" parts.
                partList.add(toPart(fileEntry.getKey(), entry));
            }
        }

        return partList;
    }

    /**
     * 字段和文件转为表单数据
     */
    Map<String, RequestBody> buildFieldMap() {

        // A HashMap keeps no order and one body per key: if "img" holds two files, only the later
        // one remains, and a file replaces a text field of the same name.
        Map<String, RequestBody> fieldMap = new HashMap<>();

        // 字段
        for (Map.Entry<String, String> entry : getParams().getStringParams().entrySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
            fieldMap.put(entry.getKey(), requestBody);
        }

        // 文件
        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                fieldMap.put(fileEntry.getKey(), toRequestBody(entry));
            }
        }

        return fieldMap;
    }

    // 取最后一个文件作为请求体
    RequestBody buildSingleBody() {

        // Stays null when no file entries exist; the result is also null if the last entry's data
        // is not File, InputStream or byte[].
        RequestBody requestBody = null;
        for (Map.Entry<String, List<RequestParams.FileEntry>> fileEntry : getParams().getFileParams().entrySet()) {
            for (RequestParams.FileEntry entry : fileEntry.getValue()) {
                requestBody = toRequestBody(entry);
            }
        }

        return requestBody;
    }

    abstract Observable<ResponseBody> buildCall();


    /**
     * FileEntry转为Part
     */
    private MultipartBody.Part toPart(String key, RequestParams.FileEntry entry) {
        RequestBody requestBody = toRequestBody(entry);
        // Checks.checkNotNull is given the null that toRequestBody returns for unsupported data,
        // with a message naming the accepted types.
        Checks.checkNotNull(requestBody, "requestBody == null,file must be File/InputStream/byte[]");
        return MultipartBody.Part.createFormData(key, entry.getFileName(), requestBody);
    }

    /**
     * FileEntry转为RequestBody
     */
    private RequestBody toRequestBody(RequestParams.FileEntry entry) {
        // Supported data types are File, InputStream (through InputStreams.create) and byte[];
        // anything else returns null, which toPart rejects and buildFieldMap stores as is.
        if (entry.getData() instanceof File) {
            return RequestBody.create(entry.getContentType(), (File) entry.getData());
        } else if (entry.getData() instanceof InputStream) {
            return InputStreams.create(entry.getContentType(), (InputStream) entry.getData());
        } else if (entry.getData() instanceof byte[]) {
            return RequestBody.create(entry.getContentType(), (byte[]) entry.getData());
        }

        return null;
    }
}
