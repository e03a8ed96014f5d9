package com.raldador.beautymakeup.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A backend request. Its body fields come from the generated {@code <Request>$$RequestBodyInject}
 * class beside it, which hands each field to {@link #addField}; a request without one has no body.
 */
public abstract class BaseRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private JsonObject fields;
    private OnRequestListener listener;
    private Call call;

    public abstract String getUrl();

    /**
     * A non-empty reply here answers the request without the network.
     */
    public String getTestJson() {
        return "";
    }

    public boolean isGetType() {
        return false;
    }

    public boolean isSameUrl(String url) {
        return getUrl().equals(url);
    }

    /**
     * Fields keep the order they are added in; a String stays a JSON string, a number a number.
     */
    public void addField(String name, Object value) {
        fields.add(name, new Gson().toJsonTree(value));
    }

    @SuppressWarnings("unchecked")
    public RequestBody getRequestBody() {
        RequestBodyInject<BaseRequest> inject;
        try {
            Class<?> clazz = Class.forName(getClass().getName() + "$$RequestBodyInject", true,
                    getClass().getClassLoader());
            inject = (RequestBodyInject<BaseRequest>) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        fields = new JsonObject();
        inject.inject(this);
        return RequestBody.create(fields.toString(), JSON);
    }

    public OnRequestListener getListener() {
        return listener;
    }

    public void setListener(OnRequestListener listener) {
        this.listener = listener;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
