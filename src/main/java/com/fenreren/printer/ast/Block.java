package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A block: its declarations, then its statements.
 */
public class Block extends Statement {

	/**
	 * Declarations are printed before all statements, so items in this array never mix with
	 * statements.
	 */
	public Node[] declarations;

	/** Index of the last declaration, -1 for none. */
	public int lastDeclarationIndex = -1;

	/**
	 * Each statement's needsSemicolon decides whether ';' follows it.
	 */
	public Statement[] statements;

	/** Index of the last statement, -1 for none. */
	public int lastStatementIndex = -1;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitBlock(this);
	}

	@Override
	public boolean isBlock() {
		return true;
	}
}
