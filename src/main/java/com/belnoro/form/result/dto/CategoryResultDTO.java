/*
 * Category node of the result DTO tree, adding no fields.
 */
package com.belnoro.form.result.dto;

public class CategoryResultDTO extends TreeObjectDTO {
}
