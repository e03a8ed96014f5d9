package com.raldador.beautymakeup.net;

/**
 * Adds a request's fields to its body through {@link BaseRequest#addField}.
 */
public interface RequestBodyInject<T extends BaseRequest> {
    void inject(T request);
}
