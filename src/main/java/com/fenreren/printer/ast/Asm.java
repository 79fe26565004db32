/*
 * Holds inline assembly as plain text, dispatched to CodeVisitor.visitAsm.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * Inline assembly.
 */
public class Asm extends Statement {

	public String code;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitAsm(this);
	}
}
