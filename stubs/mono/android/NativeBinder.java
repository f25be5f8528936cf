// Stand-in for the JNI binding that Xamarin.Android's runtime does: a Java agent that gives every native
// method of a class implementing mono.android.IGCUserPeer a body handing the call, with its class, peer,
// name, signature and arguments, to Runtime.invoke, and its answer back as the method's return type.
package mono.android;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public class NativeBinder implements ClassFileTransformer
{
	static final Method INVOKE = Method.getMethod ("Object invoke (Class, Object, String, String, Object[])");

	public static void premain (String options, Instrumentation instrumentation)
	{
		instrumentation.addTransformer (new NativeBinder ());
	}

	public byte[] transform (ClassLoader loader, final String className, Class redefined, java.security.ProtectionDomain domain, byte[] bytes)
	{
		ClassReader reader = new ClassReader (bytes);
		if (!java.util.Arrays.asList (reader.getInterfaces ()).contains ("mono/android/IGCUserPeer"))
			return null;
		ClassWriter writer = new ClassWriter (reader, ClassWriter.COMPUTE_MAXS);
		reader.accept (new ClassVisitor (Opcodes.ASM9, writer) {
			public MethodVisitor visitMethod (int access, String name, String descriptor, String signature, String[] exceptions)
			{
				if ((access & Opcodes.ACC_NATIVE) == 0)
					return super.visitMethod (access, name, descriptor, signature, exceptions);
				access &= ~Opcodes.ACC_NATIVE;
				GeneratorAdapter body = new GeneratorAdapter (super.visitMethod (access, name, descriptor, signature, exceptions), access, name, descriptor);
				body.visitCode ();
				body.push (Type.getObjectType (className));
				if ((access & Opcodes.ACC_STATIC) == 0)
					body.loadThis ();
				else
					body.push ((String) null);
				body.push (name);
				body.push (descriptor);
				body.loadArgArray ();
				body.invokeStatic (Type.getType (Runtime.class), INVOKE);
				Type returnType = Type.getReturnType (descriptor);
				if (returnType == Type.VOID_TYPE)
					body.pop ();
				else
					body.unbox (returnType);
				body.returnValue ();
				body.endMethod ();
				return null;
			}
		}, 0);
		return writer.toByteArray ();
	}
}
