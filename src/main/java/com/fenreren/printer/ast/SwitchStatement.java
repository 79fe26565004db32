/*
 * Switch node whose expression and body may be any node, dispatched to visitSwitch.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A switch.
 */
public class SwitchStatement extends Statement {

	public Node expression;

	public Node body;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitSwitch(this);
	}
}
