/*
 * Fixed absolute paths on shared storage for a game folder and eight files in it, kept as public
 * static strings.
 */
package com.talroza.dosbox;

import android.annotation.SuppressLint;

public class GameData {
	@SuppressLint("SdCardPath") 
	public static String 
	folder = "/sdcard/Hero/", f1 = "/sdcard/Hero/BATTLE.DAT", f2 = "/sdcard/Hero/BATTLE.TBL", 
	f3 = "/sdcard/Hero/HERO.DAT", f4 = "/sdcard/Hero/HERO.EXE", f5 = "/sdcard/Hero/PDATA.DAT", 
	f6 = "/sdcard/Hero/PDATA.TBL", 	f7 = "/sdcard/Hero/PLAY.BAT", f8 = "/sdcard/Hero/SETUP.EXE";
}
