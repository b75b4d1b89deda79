/*
 * Gives value classes clone, equals and toString through reflection over their public getters.
 * Each method walks getClass().getMethods() and keeps a getter only if its name starts with "get",
 * it takes no parameters, it is not getClass, and its declaring class has public constructors,
 * which excludes interfaces. clone copies those getter values into matching setters on a new
 * instance, equals compares getter results and then public fields, and toString prints each getter
 * value.
 */
package com.jallatix.android.ad.request;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public abstract class AbsValueObject {

	public AbsValueObject() {
	}
	
	@Override
	public Object clone() {
		Object target = null;
		try {
			String className = this.getClass().getName();
			// The copy is created by class name, so the concrete subclass needs a public
			// no-argument constructor; otherwise the exception is rethrown below as a
			// RuntimeException.
			target = Class.forName(className).newInstance();
			Method[] sourceMethods = this.getClass().getMethods();
			
			for (int i = 0; i < sourceMethods.length; i++) {
				String sourceMethodName = sourceMethods[i].getName();
				if (sourceMethodName.startsWith("get")) {
					Class<?> declaringClass = sourceMethods[i].getDeclaringClass();
					if (declaringClass.getConstructors().length == 0 ||
					        declaringClass.isInterface() ||
					        sourceMethods[i].getParameterTypes().length > 0) {
						continue;
					}
					if (sourceMethodName.equals("getClass"))
						continue;
					for (int j = 0; j < sourceMethods.length; j++) {
						String targetMethodName = sourceMethods[j].getName();
						if (targetMethodName.startsWith("set")) {
							StringBuffer stringBuffer = new StringBuffer();
							// Turns a setter name into a getter name by swapping the leading "s"
							// for "g", so "setAdID" becomes "getAdID" and matches the getter at
							// index i.
							stringBuffer.append("g").append(targetMethodName.substring(1));
							if (stringBuffer.toString().equals(sourceMethodName)) {
								Object result = sourceMethods[i].invoke(this,
								        new Object[0]);
								Object[] args = new Object[1];
								args[0] = result;
								// The getter's result goes to the setter without further copying
								// here, so the two objects share mutable values unless the getter
								// copies them. A setter whose parameter type does not fit makes
								// invoke throw.
								sourceMethods[j].invoke(target, args);
							}
						}
					}
				}
			}
			
			return target;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (this == obj) {
			return true;
		} else if (!(obj.getClass().equals(this.getClass()))) {
			return false;
		} else {
			Method[] tmpMethods = this.getClass().getMethods();
			Field[] tmpFields = this.getClass().getFields();
			boolean flag = true;
			// The loop stops at the first mismatch, because flag turns false. Two null results
			// leave flag true, and a getter that throws is passed over.
			for (int j = 0; flag && (j < tmpMethods.length); j++) {
				try {
					String methodName = tmpMethods[j].getName();
					if (!methodName.startsWith("get")) {
						continue;
					}
					Class<?> clazz = tmpMethods[j].getDeclaringClass();
					if (clazz.getConstructors().length == 0
							|| clazz.isInterface())	{
						continue;
					}
					if (methodName.equals("getClass")) {
						continue;
					}
					if (tmpMethods[j].getParameterTypes().length <= 0) {
						methodName.trim().substring(3);
						Object one = tmpMethods[j].invoke(this, new Object[0]);
						Object another = tmpMethods[j].invoke(obj, new Object[0]);
						if (one != null) {
							flag = one.equals(another);
						} else if (another != null) {
							flag = another.equals(one);
						}
					}
				} catch (Exception e) {
				}
			}

			// Public fields, including inherited ones, are compared only if every getter matched.
			for (int j = 0; flag && (j < tmpFields.length); j++) {
				try {
					Object one = tmpFields[j].get(this);
					Object another = tmpFields[j].get(obj);
					if (one != null) {
						flag = one.equals(another);
					} else if (another != null) {
						flag = another.equals(one);
					}
				} catch (Exception e) {
				}
			}
			return flag;
		}
	}

	@Override
	public int hashCode() {
		// equal objects always share the same concrete class
		return this.getClass().hashCode();
	}

	@Override
	public String toString() {
		Method[] tmpMethods = this.getClass().getMethods();
		// This is Object's toString, which prints the class name, "@" and hashCode in hex. Because
		// hashCode is overridden above, the hex part is the class's hash and is the same for every
		// instance.
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append(" = {\r\n");
		// getMethods returns methods in no particular order, so the property lines can appear in
		// any order.
		for (int j = 0; j < tmpMethods.length; j++) {
			try {
				String methodName = tmpMethods[j].getName();
				if (!methodName.startsWith("get")) {
					continue;
				}
				Class<?> clazz = tmpMethods[j].getDeclaringClass();
				if (clazz.getConstructors().length == 0
						|| clazz.isInterface()) {
					continue;
				}
				if (methodName.equals("getClass")) {
					continue;
				}
				if (!(tmpMethods[j].getParameterTypes().length <= 0)) {
					continue;
				}
				// Drops "get" and lower-cases the next letter, so "getAdID" gives "adID". A getter
				// named just "get" makes substring(0, 1) throw, and the catch skips it.
				methodName = methodName.trim().substring(3);
				StringBuilder par2 = new StringBuilder();
				String property = par2.append(
				        methodName.substring(0, 1).toLowerCase()).append(
				                methodName.substring(1)).toString();
				Object value = tmpMethods[j].invoke(this, new Object[0]);
				if (value instanceof Calendar) {
					buffer.append("\t").append(property).append(" = ")
					        .append(((Calendar) value).toString()).append("\r\n");
				} else {
					buffer.append("\t").append(property).append(" = ")
					        .append(value).append("\r\n");
				}
			} catch (Exception e) {
			}
		}
		buffer.append("}\r\n");
		return buffer.toString();
	}

}
