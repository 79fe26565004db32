package com.fenreren.printer.ast.special;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Statement;

/**
 * Raw text printed as it is.
 */
public class RawText extends Statement {

	/**
	 * Printed with nothing added, so "r" gives r.
	 */
	public String text;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitRaw(this);
	}
}
