package com.fenreren.printer.ast;

/**
 * An array type; its name is the element type's.
 */
public class ArrayType extends Type {

	/**
	 * The element count. The name gives only the element type, so the length has to come from
	 * here.
	 */
	public int length;

	@Override
	public boolean isArray() {
		return true;
	}
}
