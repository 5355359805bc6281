/*
 * Describes one bean property backed by an accessor method, a field or both, and records its raw
 * type, generic type, sort order and index. The reflective constructor takes the type from the
 * method's single parameter or return type, or else from the field. It then replaces a type
 * variable with the actual type found through resolveTypeVariable on the given class's
 * superclasses, or through resolveType with the given context type. getValue, setValue and
 * getAnnotation use the method when present and fall back to the field, and compareTo sorts by
 * order, then by name.
 */
package com.melrolin.property;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class BeanProperty implements Comparable 
{
    /**
     * Returned by toString and getName2, and used to break ties in compareByOrder.
     */
    private final String name;

    private final Class declaringClass;

    private final Class type;

    private final Type genericType;

    /**
     * May hold a method taking one parameter; the constructor then takes the property type from
     * that parameter, and setValue passes the value to it.
     */
    private final Method getter;

    private final Field field;

    /**
     * Primary sort key in compareByOrder; lower values come first.
     */
    private int order = 0;
    
    /**
     * Set true only when the method does not take exactly one parameter, so that its return type
     * gave the property type.
     */
    private boolean returnsValue = false;
    
    /**
     * Stored and returned by getIndex, but not used in ordering.
     */
    private int index;

    /**
     * Takes both types exactly as given, with no method and no type resolution; the field, when
     * present, is made accessible up front.
     */
    public BeanProperty(
            String name, 
            Class declaringClass, 
            Class type, 
            Type genericType, 
            Field field, 
            int order,
             int index){
        super();
        this.name = name;
        this.declaringClass = declaringClass;
        this.type = type;
        this.genericType = genericType;
        this.getter = null;
        this.field = field;
        this.order = order;
        this.index = index;
        if (null != field) { BitmapLoader.makeAccessible(field); }
    }

    public BeanProperty(
            String name, 
            Method getter, 
            Field field, 
            Class clazz, 
            Type type, 
            int order,
             int index){
        super();
        this.name = name;
        this.getter = getter;
        this.field = field;
        this.order = order;
        this.index = index;
        if(null != getter) { BitmapLoader.makeAccessible(getter); }
        if(null != field) { BitmapLoader.makeAccessible(field); }
        
        Class fieldClass = Object.class;
        Type genericType = Object.class;
        if (null != getter) {
            // A method with exactly one parameter is read as a setter. A method with zero or
            // several parameters gives its return type instead and sets returnsValue. With no
            // method, the field must be non-null or field.getType() throws.
            if (getter.getParameterTypes().length == 1) {
                fieldClass = getter.getParameterTypes()[0];
                genericType = getter.getGenericParameterTypes()[0];
            }else {
            	fieldClass = getter.getReturnType();
                genericType = getter.getGenericReturnType();
                this.returnsValue = true;
            }
            this.declaringClass = getter.getDeclaringClass();
        } else {
            fieldClass = field.getType();
            genericType = field.getGenericType();
            this.declaringClass = field.getDeclaringClass();
        }
        
        // Shortcut for an unbounded type variable, whose erasure is Object. For example, field T
        // value in Base<T> seen from clazz Sub extends Base<String> resolves to String for both
        // the raw type and the generic type, and the early return skips resolveType. A bound such
        // as T extends Number erases to Number and does not take this path.
        if(null != clazz && fieldClass == Object.class && genericType instanceof TypeVariable){
            Type found = resolveTypeVariable(clazz, (TypeVariable)genericType);
            if(null != found){
                this.type = BitmapLoader.getRawClass(found);
                this.genericType = found;
                return;
            }
        }
        
        // resolveType returns genericType unchanged when clazz or type is null, so the raw type
        // changes only when a different Type object comes back.
        Type finalType = resolveType(clazz, type, genericType);
        if(finalType != genericType){
            if(finalType instanceof ParameterizedType){
                fieldClass = BitmapLoader.getRawClass(finalType);
            }else if(finalType instanceof Class){
                fieldClass = BitmapLoader.getRawClass(finalType);
            }
        }
        this.genericType = finalType;
        this.type = fieldClass;
    }

    /**
     * Passes a null class and context type, so the declared types are kept without any resolution.
     */
    public BeanProperty(String name, Method getter, Field field, int order,
                        int index) {
      this(name, getter, field, null, null, order, index);
    }
    
    /**
     * Order and index both default to 0, so such properties sort by name alone.
     */
    public BeanProperty(
            String name, 
            Method getter, 
            Field field, 
            Class clazz, 
            Type type){
        this(name, getter, field, clazz, type, 0, 0);
    }

    /**
     * 递归匹配类型变量对应的实际类型
     */
    public static Type resolveType(
            Class clazz, 
            Type contextType, 
            Type declaredType){

        // Without both a class and a context type nothing can be matched, so the declared type
        // comes back as it is.
        if(null == clazz || null == contextType){
            return declaredType;
        }
        //如果定义类型为数组符合类型。  
        if(declaredType instanceof GenericArrayType){
            GenericArrayType arrayType = (GenericArrayType)declaredType;
            //获取组件类型  
            Type componentType = arrayType.getGenericComponentType();
            //解析组件类型环境中的类型，如果组件类型被替换即认为数组类型被替换  
            Type finalComponentType = resolveType(clazz, contextType, componentType);
            // Replacement is detected by identity, and the result is a raw array class: T[] with T
            // matched to String becomes String[].class. The zero-length array is created only to
            // obtain that class.
            if(componentType != finalComponentType){
                declaredType = Array.newInstance(BitmapLoader.getRawClass(finalComponentType), 0).getClass();
            }
        }else{
            // Both branches below run only when BitmapLoader.hasParameterizedType accepts the
            // context type; otherwise the declared type is returned unchanged.
            if(BitmapLoader.hasParameterizedType(contextType)){
                //定义类型为类型变量，则查询匹配环境类型，可得
                if(declaredType instanceof TypeVariable){
                  // A type variable is matched by name against the type parameters of the
                  // context's raw class. For example, declared T with context Box<Integer>, where
                  // Box declares T, gives Integer at index 0. With no name match the variable
                  // falls through and is returned as it is.
                  ParameterizedType pt = (ParameterizedType)BitmapLoader.getParameterizedType(contextType);
                  Class rawType = BitmapLoader.getRawClass(pt);
                    TypeVariable typeVariable = (TypeVariable)declaredType;

                    for (int i = 0; i < rawType.getTypeParameters().length; i++) {
                      if (rawType.getTypeParameters()[i].getName()
                          .equals(typeVariable.getName())) {
                        declaredType = pt.getActualTypeArguments()[i];
                      return declaredType;
                     }
                  }
                }
                
                // 如果定义类型为参数化类型，则依次解析参数化类型中的类型变量的类型，因为有可能上级定义的类型等同于下级类型变量，如：
                //super<T extends Serializable> B extends A<T>{}
                if(declaredType instanceof ParameterizedType){
                    ParameterizedType parameterizedType = (ParameterizedType)declaredType;
                    Type[] types = parameterizedType.getActualTypeArguments();
                    boolean replaced = false;
                    //循环参数化类型变量  
                    for(int i = 0; i < types.length; i++){
                        Type type = types[i];
                        //如果定义类型为类型变量，认为需要继续匹配  
                        if(type instanceof TypeVariable){
                          TypeVariable typeVariable = (TypeVariable)type;
                          // This branch needs the context type itself to be parameterized, and
                          // matches against clazz's own type parameters. For example, List<T> with
                          // clazz Box<T> and context Box<String> becomes List<String>.
                          if (contextType instanceof ParameterizedType) {
                            ParameterizedType pt = (ParameterizedType) contextType;
                            for (int j = 0; j < clazz.getTypeParameters().length; j++) {
                              if (clazz.getTypeParameters()[j].getName()
                                  .equals( typeVariable.getName())) {
                                // 替换变量
                                types[i] = pt.getActualTypeArguments()[j];
                                replaced = true;
                              }
                            }
                          }
                        }
                    }
                    //如果已替换类型变量，则声明新的参数化类型  
                    if(replaced){
                        // The replaced arguments are combined with the original owner type and raw
                        // type.
                        declaredType = new Rank(types, parameterizedType.getOwnerType(), parameterizedType.getRawType());
                    }
                }
            }
        }
        return declaredType;
    }

    /**
     * 查询一个类中的类型变量的类型并解析
     */
    public static Type resolveTypeVariable(Class clazz, TypeVariable typeVariable){
        // Walks up clazz's superclass chain until it meets a parameterized superclass whose raw
        // type declared the variable, then returns the argument at the variable's position. For
        // Sub extends Base<String> with Base<T>, the first step yields String. It returns null
        // when the chain ends, when the declaration is a method, or when the variable is not among
        // the declaration's parameters. A matched argument that is itself a type variable is
        // returned unresolved.
        GenericDeclaration gd = typeVariable.getGenericDeclaration();
        for(;;){
            Type superType = clazz.getGenericSuperclass();
            if(null == superType){
                return null;
            }
            //查询到限定该类型变量的泛型声明中定得参数化类型，则做下一步处理。  
            if(superType instanceof ParameterizedType){
                ParameterizedType pt = (ParameterizedType)superType;
                if(pt.getRawType() == gd){
                    //获取泛型声明类型听类型参数，查询类型参数和类型变量所在位置序列，然后返回对应真实类型即可。  
                    TypeVariable[] typeVariables = gd.getTypeParameters();
                    Type[] types = pt.getActualTypeArguments();
                    for(int i = 0; i < typeVariables.length; i++){
                        if(typeVariables[i] == typeVariable){
                            return types[i]; 
                        }
                    }
                    return null;
                }
            }
            if(null != superType){
                // Steps up to the raw superclass so the next pass reads that class's generic
                // superclass.
                clazz = BitmapLoader.getRawClass(superType);
            }
        }
    }
    
    @Override
    public String toString(){
        return this.name;
    }

    public Class getDeclaringClass() {
        return declaringClass;
    }

    public Class getType() {
        return type;
    }
    
    public Type getGenericType() {
    	return this.genericType;
    }

    public String getName2(){
        return name;
    }

    /**
     * Uses the member's declaring class, e.g. a field age in class Person gives Person's fully
     * qualified name followed by ".age".
     */
    public String getFullName(){
        Member member = this.getMember();
        return member.getDeclaringClass().getName() + "." + member.getName();
    }

    /**
     * The method takes precedence; the field is returned only when there is no method.
     */
    public Member getMember(){
        return null == getter? field: getter;
    }

    public Method getGetter(){
        return getter;
    }

    public Field getField() {
        return field;
    }

    @Override
    public int compareTo(Object o) {
        return compareByOrder((BeanProperty)o);
    }

    public int compareByOrder(BeanProperty o){
        // Lower order sorts first, and equal orders fall back to comparing names. For example,
        // order 1 "b" precedes order 2 "a", while two order-0 properties "age" and "name" put
        // "age" first.
        return this.order < o.order? -1: this.order > o.order? 1 : this.name.compareTo(o.name) ;
    }

    public Annotation getAnnotation(Class annotationType) {
        Annotation annotation = null;

        if(null != this.getter){
            annotation = this.getter.getAnnotation(annotationType);
        }
        // The field is consulted only when there is no method or the method lacks the annotation.
        if(null == annotation && this.field != null){
            annotation = this.field.getAnnotation(annotationType);
        }
        return annotation;
    }


    public String getDescription(){
        com.melrolin.bean.annotation.BeanPropertyMeta orderAnnotation = (com.melrolin.bean.annotation.BeanPropertyMeta) this.getAnnotation(com.melrolin.bean.annotation.BeanPropertyMeta.class);
        // Gives null when there is no annotation or its description is blank after trimming;
        // otherwise the untrimmed description is returned.
        return null != orderAnnotation? orderAnnotation.description().trim().length() == 0 ? null: orderAnnotation.description(): null;
    }

    public Object getValue(Object bean) throws IllegalAccessException, InvocationTargetException {
        // The method is invoked with no arguments, and without a method the field is read
        // directly.
        return null != this.getter? this.getter.invoke(bean): this.field.get(bean);
    }

    public void setValue(Object bean, Object value) throws IllegalAccessException, InvocationTargetException {
        if(null != this.getter){
            // The value is passed to the method as its only argument.
            this.getter.invoke(bean, value);
        }else{
            this.field.set(bean, value);
        }
    }

    public void makeAccessible(boolean ignoreUnique){
        // Re-applies accessibility to the method when present, otherwise only to the field.
        if(null != this.getter){
        	BitmapLoader.makeAccessible(this.getter);
        }else{
            BitmapLoader.makeAccessible(this.field);
        }
    }
    
    public boolean getReturnsValue(){
        return returnsValue;
    }

    public int getIndex() {
      return index;
    }
}
