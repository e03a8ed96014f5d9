package com.sensetime.stmobile.model;

/** Stand-in for the SenseTime SDK's description of one applied beauty effect; used as a type only. */
public class STEffectBeautyInfo {
}
