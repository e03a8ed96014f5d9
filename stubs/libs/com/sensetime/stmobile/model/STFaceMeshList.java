package com.sensetime.stmobile.model;

/** Stand-in for the SenseTime SDK's face mesh description; the stand-in detection builds empty ones. */
public class STFaceMeshList {
}
