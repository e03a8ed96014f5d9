package com.sensetime.sensearsourcemanager;

/** Stand-in for the SenseTime material-manager's material entry; used as a type only. */
public class SenseArMaterial {
}
