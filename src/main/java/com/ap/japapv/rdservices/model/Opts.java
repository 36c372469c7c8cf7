package com.ap.japapv.rdservices.model;

import org.simpleframework.xml.Attribute;

/**
 * The Opts element of the PID options sent to the RD service. wadh is set only for eKYC.
 */
public class Opts {

    @Attribute
    public String fCount;
    @Attribute
    public String fType;
    @Attribute
    public String iCount;
    @Attribute
    public String iType;
    @Attribute
    public String pCount;
    @Attribute
    public String pType;
    @Attribute
    public String format;
    @Attribute
    public String pidVer;
    @Attribute
    public String timeout;
    @Attribute
    public String posh;
    @Attribute
    public String env;
    @Attribute(required = false)
    public String wadh;
}
