package com.ap.japapv.rdservices.model.rd;

/**
 * The PID block's Resp element (errCode, errInfo, ...); no part of it is read.
 */
public class Resp {

}
