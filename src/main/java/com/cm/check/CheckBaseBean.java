/*
 * Gives subclasses two reflection helpers that act only on public, non-static, non-final fields
 * declared by the runtime class itself, not inherited ones. checkValid reads MyTag constraints on
 * numeric fields to decide validity, and can log and toast each failure. generateTestData
 * overwrites fields with random or fixed sample values, recursing into nested beans that are
 * already non-null and into list fields. printArray formats a constraint list for the error
 * messages.
 */
package com.cm.check;

import android.content.Context;
import android.widget.Toast;

import com.cm.utils.UltraLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 对象校验和数据生成的基类
 */
public class CheckBaseBean {
	final String TAG = "CheckBaseBean";

	/**
	 * 校验带MyTag注解的数值属性(包括对应的包装类):
	 * 注解给出取值时其值必须是其中之一, 否则其值不能为0
	 * 只要有一个属性校验通过即返回true
	 */
	public boolean checkValid(Context context, boolean show) {
		// Stays false unless at least one checked field passes, so a bean with no MyTag numeric
		// fields also yields false.
		boolean res;
		try {
			res = false;
			Class c = getClass();
			Field[] fds = c.getDeclaredFields();
			for (int i = 0; i < fds.length; i++) {
				Field field = fds[i];
				field.setAccessible(true);
				if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())
						&& field.isAnnotationPresent(MyTag.class)) {
					MyTag myTag = field.getAnnotation(MyTag.class);
					Object p = field.get(this);
					// Null boxed values and byte, char or boolean fields fail these checks and are
					// skipped without affecting the result.
					if (p instanceof Short || p instanceof Integer || p instanceof Long ||
							p instanceof Float || p instanceof Double) {
						double value = ((Number)p).doubleValue();
						double[] array = myTag.value();
						if (array != null && array.length != 0) {//必须其一
							boolean found = false;
							for (double t :array) {
								// Exact equality after widening to double: with MyTag({1, 2}) an
								// int field holding 2 passes and one holding 3 fails, while a
								// float 0.1f would not match 0.1.
								if (value == t) {
									res = true;
									found = true;
									break;
								}
							}
							if (!found && show)  {
								String info = String.format("数据校验出错, [%s.%s=%s],此属性唯一值是："+ printArray(array), getClass().getName(), field.getName(), field.get(this));
								UltraLog.e(TAG, info);
								Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
							}
							// A field with a value list never reaches the non-zero rule below.
							continue;
						}
						//必须不等于0
						if (value != 0) {
							res = true;
						} else if (show) {
							String info = String.format("数据校验出错, [%s.%s=%s],,此字段的值不能为0" + printArray(array), getClass().getName(), field.getName(), field.get(this));
							UltraLog.e(TAG, info);
							Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any reflection error makes the whole check fail instead of propagating.
			res = false;
		}
		return res;
	}

	private static final int LIST_SIZE = 10;

	/**
	 * Overwrites each eligible field in place and returns this so calls can be chained; any
	 * reflection failure is rethrown as RuntimeException.
	 */
	public CheckBaseBean generateTestData() {
		try {
			Random r = new Random();

			Class c = this.getClass();
			Field[] fds = c.getDeclaredFields();
			for (int i = 0; i < fds.length; i++) {
				Field field = fds[i];
				Class fdClass = field.getType();

				String cn = fdClass.getName();
				field.setAccessible(true);
				Object o = field.get(this);
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) {
					continue;
				}
				if (cn.equals("short") || cn.equals("java.lang.Short")) {
					field.set(this, (short) r.nextInt());
				} else if (cn.equals("int") || cn.equals("java.lang.Integer")) {
					// int values fall in 100..199 because nextInt(100) yields 0..99; the other
					// numeric types take their full random range, short by truncating a random
					// int.
					field.set(this, r.nextInt(100) + 100);
				} else if (cn.equals("long") || cn.equals("java.lang.Long")) {
					field.set(this, r.nextLong());
				} else if (cn.equals("float") || cn.equals("java.lang.Float")) {
					field.set(this, r.nextFloat());
				} else if (cn.equals("double") || cn.equals("java.lang.Double")) {
					field.set(this, r.nextDouble());
				} else if (cn.equals("java.lang.String")) {
					field.set(this, "test");
				} else if (o instanceof CheckBaseBean) {
					((CheckBaseBean) o).generateTestData();
				} else if (fdClass.isAssignableFrom(List.class)) {
					// Reached for fields typed List or a supertype such as Collection; the first
					// type argument decides how the LIST_SIZE elements are made.
					Type fdType = field.getGenericType();
					if (fdType instanceof ParameterizedType) {
						ParameterizedType pt = (ParameterizedType) fdType;
						Class genericClass = (Class) pt.getActualTypeArguments()[0];
						// Wrapper types such as Integer have no no-argument constructor, so their sample
						// comes from valueOf; any other element class needs one.
						Object item = Number.class.isAssignableFrom(genericClass) ? genericClass.getMethod("valueOf", String.class).invoke(null, "0") : genericClass.newInstance();
						// The probe item only selects a branch: bean elements are fresh instances
						// each filled recursively, and other element types get random numbers or
						// the fixed string.
						if (item instanceof CheckBaseBean) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add(((CheckBaseBean) genericClass.newInstance()).generateTestData());
							}
							field.set(this, list);
						} else if (item instanceof Short) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add((short) r.nextInt());
							}
							field.set(this, list);
						} else if (item instanceof Integer) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add(r.nextInt());
							}
							field.set(this, list);
						} else if (item instanceof Long) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add(r.nextLong());
							}
							field.set(this, list);
						} else if (item instanceof Float) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add(r.nextFloat());
							}
							field.set(this, list);
						} else if (item instanceof Double) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								list.add(r.nextDouble());
							}
							field.set(this, list);
						} else if (item instanceof String) {
							List list = new ArrayList();
							for (int k = 0; k < LIST_SIZE; k++) {
								String _item = (String) genericClass.newInstance();
								_item = "test";
								list.add(_item);
							}
							field.set(this, list);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return this;
	}

	/**
	 * For {1, 2} this builds 【1.0,2.0,】, with every value followed by a comma.
	 */
	public String printArray(double[] array) {
		String ret = "【";
		for (double a :array) {
			ret += a +"," ;
		}
		ret += "】";
		return ret;
	}
}
