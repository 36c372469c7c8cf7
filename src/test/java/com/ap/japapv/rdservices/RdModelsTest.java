/*
 * Checks the RD service's XML model classes in both directions. PidOptions is written with Simple
 * XML's Persister and inspected as text. Device info and PID data are read by read(), which turns
 * the XML into JSON with org.json and maps that JSON onto the model classes with Gson. DEVICE is
 * an unclosed DeviceInfo start tag; each read test appends its own additional_info and closing tag
 * to it.
 */
package com.ap.japapv.rdservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ap.japapv.rdservices.model.Opts;
import com.ap.japapv.rdservices.model.PidOptions;
import com.ap.japapv.rdservices.model.rd.Param;
import com.ap.japapv.rdservices.model.rd.PiddataMulti;
import com.ap.japapv.rdservices.model.rd.PiddataSingle;
import com.ap.japapv.rdservices.model.rdnewresponse.RdPidResponseMulti;
import com.google.gson.Gson;

import org.json.XML;
import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;

/** The RD service's XML, written and read the way DeviceSelection does it. */
public class RdModelsTest {

    /**
     * The element is left open so each test can put its own children inside before closing it.
     */
    private static final String DEVICE = "<DeviceInfo dpId=\"DP\" rdsId=\"RDS\" rdsVer=\"1.0\" mi=\"MI\""
            + " mc=\"CERT\" dc=\"DC\">";

    @Test
    public void pidOptionsAreWrittenUnderPidOptionsWithoutANullWadh() throws Exception {
        Opts opts = new Opts();
        opts.fCount = "2";
        opts.iCount = "0";
        opts.fType = "2";
        opts.iType = "0";
        opts.pCount = "0";
        opts.pType = "0";
        opts.format = "0";
        opts.pidVer = "2.0";
        opts.timeout = "5000";
        opts.posh = "LEFT_INDEX,RIGHT_INDEX";
        opts.env = "P";
        PidOptions pidOptions = new PidOptions();
        pidOptions.ver = "1.0";
        pidOptions.Opts = opts;

        StringWriter xml = new StringWriter();
        // Persister writes the PidOptions root with its ver attribute and the Opts child built
        // from the fields set above.
        new Persister().write(pidOptions, xml);

        String written = xml.toString();
        assertTrue(written, written.startsWith("<PidOptions ver=\"1.0\">"));
        assertTrue(written, written.contains("<Opts ") && written.contains("fCount=\"2\""));
        assertTrue(written, written.contains("posh=\"LEFT_INDEX,RIGHT_INDEX\""));
        // A wadh that is null gives no attribute at all, not an empty one.
        assertFalse(written, written.contains("wadh"));

        // Once set, the same object writes wadh as an attribute.
        opts.wadh = "W";
        xml = new StringWriter();
        new Persister().write(pidOptions, xml);
        assertTrue(xml.toString().contains("wadh=\"W\""));
    }

    @Test
    public void deviceInfoGivesTheSerialNumberWithOneParamOrSeveral() throws Exception {
        String several = DEVICE + "<additional_info><Param name=\"srno\" value=\"SN-42\"/>"
                + "<Param name=\"ts\" value=\"1\"/></additional_info></DeviceInfo>";
        // Two Param elements become a JSON array under org.json, which PiddataMulti maps onto a
        // list.
        PiddataMulti list = read(several, PiddataMulti.class);
        Param first = list.getDeviceinfo().getAdditionalInfo().getParam().get(0);
        assertEquals("srno", first.getName());
        assertEquals("SN-42", first.getValue());

        String one = DEVICE + "<additional_info><Param name=\"srno\" value=\"SN-7\"/></additional_info></DeviceInfo>";
        // A single Param becomes a JSON object, not a one-element array, so it needs
        // PiddataSingle, whose getParam gives one Param.
        PiddataSingle single = read(one, PiddataSingle.class);
        assertEquals("SN-7", single.getDeviceinfo().getAdditionalInfo().getParam().getValue());
    }

    @Test
    public void pidDataGivesSkeyDataAndHmac() throws Exception {
        String pid = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"2\" fType=\"2\" nmPoints=\"30,31\" qScore=\"70\"/>"
                + DEVICE + "<additional_info><Param name=\"srno\" value=\"SN-42\"/><Param name=\"ts\" value=\"1\"/>"
                + "</additional_info></DeviceInfo><Skey ci=\"20250923\">U0tFWQ==</Skey><Hmac>SE1BQw==</Hmac>"
                + "<Data type=\"X\">UElE</Data></PidData>";
        // org.json puts the text of an element that also has attributes under "content", hence
        // getContent for Skey and Data. Hmac has no attributes, so its text maps to a plain
        // string.
        RdPidResponseMulti response = read(pid, RdPidResponseMulti.class);
        assertEquals("20250923", response.getPiddata().getSkey().getCi());
        assertEquals("U0tFWQ==", response.getPiddata().getSkey().getContent());
        assertEquals("X", response.getPiddata().getData().getType());
        assertEquals("UElE", response.getPiddata().getData().getContent());
        assertEquals("SE1BQw==", response.getPiddata().getHmac());
    }

    private static <T> T read(String xml, Class<T> type) throws Exception {
        // The indent of 4 only formats the JSON text; Gson reads it the same either way.
        return new Gson().fromJson(XML.toJSONObject(xml).toString(4), type);
    }
}
