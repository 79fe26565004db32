package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A struct member: target.field or target->field.
 */
public class MemberAccess extends Statement {

	public Node target;

	/** 0 for '.', 1 for "->". */
	public int accessKind;

	/**
	 * The declaration of the field, whose name comes after the access operator.
	 */
	public FieldDeclaration field;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitMemberAccess(this);
	}
}
