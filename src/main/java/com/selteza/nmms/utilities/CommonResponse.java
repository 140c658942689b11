package com.selteza.nmms.utilities;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The server's common answer: {@code <CommonResponse><response><value>…</value></response></CommonResponse>}
 * (Simple XML), or the same shape in JSON ({"response":{"value":"…"}}). value is an error literal
 * or the encrypted payload.
 */
@Root(name = "CommonResponse", strict = false)
public class CommonResponse {
    @Element(name = "response", required = false)
    private Response response;

    public Response getResponse() {
        return response;
    }

    @Root(name = "response", strict = false)
    public static class Response {
        @Element(name = "value", required = false)
        private String value;

        public String getValue() {
            return value;
        }
    }
}
