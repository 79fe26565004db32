/*
 * The continue statement has no fields; it dispatches to visitContinue and always asks for a
 * trailing semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * continue.
 */
public class ContinueStatement extends Statement {

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitContinue(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
