/*
 * Names the five ad templates an AdContainer can hold via setModel.
 */
package com.lanvera.sdk;

/**
 * 广告模版
 */

public enum ADModel {
    AD_MODEL_LARGE,
    AD_MODEL_BIG,
    AD_MODEL_LIGHT_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE
}
