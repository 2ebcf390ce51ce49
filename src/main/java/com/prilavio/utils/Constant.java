package com.prilavio.utils;

import android.os.Environment;

import java.io.File;

public class Constant {
	
	public static final String WAV = "WAV";
	public static final String AMR = "AMR";
	public static final String THREEGP = "3GP";
	
	public static final String FOLDER_NAME = ".callRecorder";
	/**
	 * Worked out once, when the class loads. The leading dot hides the folder in most file
	 * listings.
	 */
	public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FOLDER_NAME;
	
	/**
	 * SHOW_NOTIFICATION is read through Utils.getPref; changing a key string loses values saved
	 * under the old one.
	 */
	public static final String DEFAULT_MODE = "def_mode";
	public static final String BLACK_LIST = "black_list";
	public static final String AUTO_REC = "auto_rec";
	public static final String SHOW_NOTIFICATION = "show_notify";
	public static final String FILE_TYPE = "file_type";
	public static final String AUDIO_SOURCE = "audio_source";
	public static final String INBOX_SIZE = "inbox_size";
	public static final String APP_UPDATE = "app_update";
	public static final String PROGRESS = "progress";
	
}
