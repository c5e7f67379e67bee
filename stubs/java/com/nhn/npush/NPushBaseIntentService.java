/*
 * Stand-in for NPush's intent service (a push service): it hands each intent to the callback that
 * its action names, with the registration id, error id or message text and the regType from its
 * extras.
 */
package com.nhn.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class NPushBaseIntentService extends IntentService {

	public static final String ACTION_REGISTERED = "com.nhn.npush.REGISTERED";
	public static final String ACTION_UNREGISTERED = "com.nhn.npush.UNREGISTERED";
	public static final String ACTION_ERROR = "com.nhn.npush.ERROR";
	public static final String ACTION_MESSAGE = "com.nhn.npush.MESSAGE";
	public static final String EXTRA_REGISTRATION_ID = "registrationId";
	public static final String EXTRA_ERROR_ID = "errorId";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_REG_TYPE = "regType";

	public NPushBaseIntentService() {
		super("NPushBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		int regType = intent.getIntExtra(EXTRA_REG_TYPE, 0);
		if (ACTION_REGISTERED.equals(action))
			onRegistered(this, intent.getStringExtra(EXTRA_REGISTRATION_ID), regType);
		else if (ACTION_UNREGISTERED.equals(action))
			onUnregistered(this, intent.getStringExtra(EXTRA_REGISTRATION_ID), regType);
		else if (ACTION_ERROR.equals(action))
			onError(this, intent.getStringExtra(EXTRA_ERROR_ID), regType);
		else if (ACTION_MESSAGE.equals(action))
			onMessage(this, intent, intent.getStringExtra(EXTRA_MESSAGE), regType);
	}

	protected abstract void onRegistered(Context context, String registrationId, int regType);

	protected abstract void onUnregistered(Context context, String registrationId, int regType);

	protected abstract void onError(Context context, String errorId, int regType);

	protected abstract void onMessage(Context context, Intent intent, String message, int regType);
}
