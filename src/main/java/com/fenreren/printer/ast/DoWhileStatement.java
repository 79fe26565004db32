/*
 * Do-while loop with a body and a condition; unlike WhileStatement, it asks for the semicolon C
 * needs after the closing condition.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A do-while loop.
 */
public class DoWhileStatement extends Statement {

	public Node condition;

	public Statement body;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitDoWhile(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
