/*
 * Both ver and the Opts child are required by simple-xml's defaults, so both must be set before
 * the object is written.
 */
package com.ap.japapv.rdservices.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Written by simple-xml as &lt;PidOptions ver="1.0"&gt;&lt;Opts .../&gt;&lt;/PidOptions&gt;.
 */
@Root(name = "PidOptions")
public class PidOptions {

    @Attribute
    public String ver;
    @Element(name = "Opts")
    public Opts Opts;
}
