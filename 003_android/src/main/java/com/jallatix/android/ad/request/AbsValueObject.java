package com.jallatix.android.ad.request;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * 值对象抽象父类(包含toString \ equals \ clone 方法对象)
 */
public abstract class AbsValueObject {

	@Override
	public String toString() {
		Method[] ms = this.getClass().getMethods();
		StringBuffer strTemp = new StringBuffer(super.toString());
		strTemp.append(" = {\r\n");
		for (int i = 0; i < ms.length; i++) { // ergodic this object 's all md
			try {
				String methodName = ms[i].getName();
				if (methodName.startsWith("get")) {
					Class c = ms[i].getDeclaringClass();
					if (c.getConstructors().length == 0
							|| c.isInterface()
							|| methodName.equals("getClass")
							|| ms[i].getParameterTypes().length > 0)
						continue;
					String temp = methodName.trim().substring(3);
					String fieldName = temp.substring(0, 1).toLowerCase()
							+ temp.substring(1);

					Object value = ms[i].invoke(this, null);

					if (value instanceof Calendar) {
						String str = ((Calendar) value).toString();
						strTemp.append("\t").append(fieldName).append(" = ")
								.append(str).append("\r\n");
					} else
						strTemp.append("\t").append(fieldName).append(" = ")
								.append(value).append("\r\n");
				}
			} catch (Exception e) {

			}
		}
		strTemp.append("}\r\n");

		return strTemp.toString();
	}

	public boolean equals(Object obj) {

		// 1.if request object is null
		if (obj == null)
			return false;
		// 2.if request object and this object is same object
		if (this == obj)
			return true;
		// 3.if request object and this object is instance different types
		if (!obj.getClass().equals((this.getClass())))
			return false;

		boolean isEquals = true;
		Method[] ms = this.getClass().getMethods(); // ergodic this object 's
													// all md
		Field[] fields = this.getClass().getFields();

		// ergodic all get method
		for (int i = 0; isEquals && i < ms.length; i++) {
			try {
				String methodName = ms[i].getName(); // get method name
				if (methodName.startsWith("get")) {
					Class c = ms[i].getDeclaringClass(); // get md and super md
					if (c.getConstructors().length == 0 || c.isInterface()
							|| methodName.equals("getClass")
							|| ms[i].getParameterTypes().length > 0)
						continue;

					String temp = methodName.trim().substring(3); // "getxxx" ->
																	// "xxx"

					// get this's value
					Object thisValue = ms[i].invoke(this, null);
					Object otherValue = ms[i].invoke(obj, null);

					if (thisValue != null)
						isEquals = thisValue.equals(otherValue);
					else if (otherValue != null)
						isEquals = otherValue.equals(thisValue);
				}
			} catch (Exception e) {
			}
		}

		// ergodic all public fields
		for (int i = 0; isEquals && i < fields.length; i++) {
			try {
				Object thisValue = fields[i].get(this);
				Object otherValue = fields[i].get(obj);
				if (thisValue != null)
					isEquals = thisValue.equals(otherValue);
				else if (otherValue != null)
					isEquals = otherValue.equals(thisValue);

			} catch (Exception e) {
			}
		}

		return isEquals;
	}

	@Override
	public int hashCode() {
		// equal objects always share the same concrete class
		return this.getClass().hashCode();
	}

	public Object clone() {

		// 1.init return vaules
		Object obj = null;

		String className = this.getClass().getName();
		try {
			// 2.1.if instance type is obtained
			Class cls = Class.forName(className);
			obj = cls.newInstance();

			// 2.2.init set method and get method
			Method[] thisMethods = this.getClass().getMethods();
			for (int i = 0; i < thisMethods.length; i++) {

				// 2.2.1.if is get method, in the same source code
				String getMethodName = thisMethods[i].getName();
				if (getMethodName.startsWith("get")) {

					Class c = thisMethods[i].getDeclaringClass(); // get md and
																	// super md
					if (c.getConstructors().length == 0 || c.isInterface()
							|| thisMethods[i].getParameterTypes().length > 0)
						continue;
					if (getMethodName.equals("getClass"))
						continue;

					// 2.2.2.find the target set method, via target object
					for (int j = 0; j < thisMethods.length; j++) {
						String setMethodName = thisMethods[j].getName();

						if (setMethodName.startsWith("set")) {
							StringBuffer aStringBuffer = new StringBuffer();
							aStringBuffer.append("g");
							aStringBuffer.append(setMethodName.substring(1));
							if (aStringBuffer.toString()
									.equals(getMethodName)) {
								// 2.2.3.set the generated instance need to set
								// values
								Object readObj = thisMethods[i].invoke(this,
										null);
								thisMethods[j].invoke(obj, new Object[] { readObj });
							}
						}
					}
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return obj;
	}
	
}
