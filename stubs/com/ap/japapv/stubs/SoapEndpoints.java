/*
 * Part of the backend stand-in (see Backend), not the real server: the Aadhaar authentication SOAP
 * service behind rdservices.SoapApi's three paths. It reads the operation and its fields from the
 * envelope and answers <Op>Response/<Op>Result, whose text is an XMLEncoder-style document
 * (<java><object><void property="auth_status"><string>100</string></void>...). auth_status is 100
 * when the Aadhaar number is a volunteer's or a household member's and the PID block is present
 * (Data that decodes, with the Hmac that RdDevice gives it); otherwise it is 0 with an auth_reason.
 * The eKYC operation also answers the member's name, gender, date of birth and phone number.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SoapEndpoints {

    /** The service's paths, one for each SOAP endpoint address the app uses. */
    public static final String[] PATHS = {"/AmulEkycWebservice/WS_Aadhaar.asmx", "/bioekycApp/WS_Aadhaar.asmx",
            "/BioEkycApp/WS_Aadhaar.asmx"};

    private final Backend backend;

    private SoapEndpoints(Backend backend) {
        this.backend = backend;
    }

    public static void register(Backend backend) {
        SoapEndpoints soap = new SoapEndpoints(backend);
        for (String path : PATHS) {
            backend.route(path, soap::serve);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element operation = firstElement(envelope.getElementsByTagNameNS("*", "Body").item(0));
            String name = operation.getLocalName();
            body = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                    + escape(result(operation, name.startsWith("getAadhaarDemographicData")))
                    + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            code = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The authentication result for the operation's fields. */
    private String result(Element operation, boolean ekyc) throws Exception {
        String uid = field(operation, ekyc ? "uidNum" : "uid_num");
        JsonObject person = person(uid);
        Map<String, String> result = new LinkedHashMap<>();
        if (person == null) {
            result.put("auth_status", "0");
            result.put("auth_reason", "Invalid Aadhaar number");
        } else if (!pidBlockPresent(field(operation, ekyc ? "encPID" : "encryptedPid"), field(operation, "encHmac"))) {
            result.put("auth_status", "0");
            result.put("auth_reason", "PID block missing or corrupt");
        } else {
            result.put("auth_status", "100");
            result.put("auth_reason", "Authenticated");
            if (ekyc) {
                result.put("name", Backend.text(person, person.has("CITIZEN_NAME") ? "CITIZEN_NAME" : "VOLUNTEER_NAME"));
                result.put("gender", Backend.text(person, "GENDER"));
                result.put("dob", Backend.text(person, "DOB_DT"));
                result.put("phoneNo", Backend.text(person, person.has("MOBILE_NO") ? "MOBILE_NO" : "VOLUNTEER_MOBILE"));
            }
        }
        result.put("uid", uid);
        StringBuilder xml = new StringBuilder("<java version=\"1.8.0\" class=\"java.beans.XMLDecoder\">"
                + "<object class=\"AuthResult\">");
        for (Map.Entry<String, String> entry : result.entrySet()) {
            xml.append("<void property=\"").append(entry.getKey()).append("\"><string>")
                    .append(escape(entry.getValue())).append("</string></void>");
        }
        return xml.append("</object></java>").toString();
    }

    /** The volunteer or household member with this Aadhaar number, or null. */
    private JsonObject person(String uid) {
        for (JsonElement volunteer : Backend.select(backend.table("volunteers"), "UID_NUM", uid)) {
            return volunteer.getAsJsonObject();
        }
        for (JsonElement household : backend.table("households")) {
            for (JsonElement member : Backend.select(household.getAsJsonObject().getAsJsonArray("members"), "UID_NUM", uid)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the Data block decodes to a Pid XML that the Hmac (its SHA-256) vouches for. */
    private static boolean pidBlockPresent(String data, String hmac) {
        try {
            byte[] pid = Base64.getDecoder().decode(data);
            return new String(pid, StandardCharsets.UTF_8).startsWith("<Pid ")
                    && MessageDigest.isEqual(MessageDigest.getInstance("SHA-256").digest(pid), Base64.getDecoder().decode(hmac));
        } catch (Exception e) {
            return false;
        }
    }

    private static String field(Element operation, String name) {
        Node node = operation.getElementsByTagNameNS("*", name).item(0);
        return node == null ? "" : node.getTextContent().trim();
    }

    private static Element firstElement(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("empty SOAP body");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
