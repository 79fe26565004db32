/*
 * While loop with a condition and a body statement, dispatched to visitWhile without a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A while loop.
 */
public class WhileStatement extends Statement {

	public Node condition;

	public Statement body;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitWhile(this);
	}
}
