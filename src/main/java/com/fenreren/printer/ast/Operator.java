/*
 * Operator kinds shared by Unary, Binary and BinaryAssignment nodes.
 */
package com.fenreren.printer.ast;

/**
 * The operators of unary, binary and compound assignment nodes.
 */
public enum Operator {
	Plus, Minus, Multiply, Divide, Remainder,
	Lower, LowerOrEqual, Greater, GreaterOrEqual, Equal, NotEqual,
	LeftShift, RightShift, And, Or, Not,
	BitwiseAnd, BitwiseOr, BitwiseXor, BitwiseComplement,
	Increment, Decrement, Address, Pointer,
	/**
	 * The compound forms are constants of their own, separate from the plain operators.
	 */
	AssignmentPlus, AssignmentMinus, AssignmentMultiply, AssignmentDivide, AssignmentRemainder,
	AssignmentBitwiseAnd, AssignmentBitwiseOr, AssignmentBitwiseXor, AssignmentLeftShift, AssignmentRightShift
}
