/*
 * The break statement has no fields; it dispatches to visitBreak and always asks for a trailing
 * semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * break.
 */
public class BreakStatement extends Statement {

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitBreak(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
