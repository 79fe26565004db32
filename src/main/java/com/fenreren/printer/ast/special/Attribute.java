/*
 * Holds an attribute's value, which the printer wraps as __attribute__((value)); accept calls
 * visitAttribute.
 */
package com.fenreren.printer.ast.special;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * A GCC attribute.
 */
public class Attribute extends Node {

	public String value;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitAttribute(this);
	}
}
