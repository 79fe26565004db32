/*
 * Takes the sizeof of a Type only, never of an expression; dispatched to visitSizeof.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * sizeof of a type.
 */
public class Sizeof extends Statement {

	public Type type;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitSizeof(this);
	}
}
