/*
 * Reference node whose target field holds a Function node; visiting it calls visitStructReference.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A reference by symbol name.
 */
public class StructReference extends Statement {

	public Function target;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitStructReference(this);
	}
}
