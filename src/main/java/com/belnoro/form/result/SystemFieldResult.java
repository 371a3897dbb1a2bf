package com.belnoro.form.result;

import com.belnoro.form.entity.SystemFieldValue;

import javax.persistence.Entity;

/**
 * System fields shows not a question but a system information.
 */
@Entity(name = "tree_form_result_system_field")
public class SystemFieldResult extends SystemFieldValue {

	private static final long serialVersionUID = -4042282658203388811L;

}
