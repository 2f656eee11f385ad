/*
 * Android activity that adds nothing and inherits all behavior from Capacitor's BridgeActivity.
 */
package com.galtevo.core.interssiapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
