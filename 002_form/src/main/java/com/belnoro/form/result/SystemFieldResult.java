package com.belnoro.form.result;

import com.belnoro.form.entity.SystemFieldValue;

/**
 * System fields shows not a question but a system information.
 */
public class SystemFieldResult extends SystemFieldValue {

	private static final long serialVersionUID = -4042282658203388811L;

}
