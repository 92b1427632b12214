// Stand-in for the RandomAccessFile library (not the real library): written from the app's calls,
// over java.io.RandomAccessFile. Numbers are big-endian. WriteObject stores, at the position, a
// compressed flag (byte), a length (int) and the value in a tagged encoding of its own: null,
// String, Integer, Long, Double, Float, Boolean, int[], long[], String[], and any other object as
// its class name plus its public non-static fields (a B4A user type), recreated on read through
// its no-arg constructor.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class RandomAccessFile {
	private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6, INT_ARRAY = 7,
			LONG_ARRAY = 8, STRING_ARRAY = 9, TYPE = 10;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
	}

	public void WriteLong(long value, long position) throws IOException {
		file.seek(position);
		file.writeLong(value);
	}

	public long ReadLong(long position) throws IOException {
		file.seek(position);
		return file.readLong();
	}

	public void WriteObject(Object value, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new DeflaterOutputStream(bytes) : bytes;
		DataOutputStream data = new DataOutputStream(out);
		write(data, value);
		data.close();
		file.seek(position);
		file.writeBoolean(compress);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
	}

	public Object ReadObject(long position) throws IOException {
		file.seek(position);
		boolean compressed = file.readBoolean();
		byte[] b = new byte[file.readInt()];
		file.readFully(b);
		InputStream in = new ByteArrayInputStream(b);
		return read(new DataInputStream(compressed ? new InflaterInputStream(in) : in));
	}

	public void Flush() throws IOException {
		file.getFD().sync();
	}

	public void Close() throws IOException {
		file.close();
	}

	private static void write(DataOutputStream out, Object v) throws IOException {
		if (v == null) {
			out.writeByte(NULL);
		} else if (v instanceof String) {
			byte[] b = ((String) v).getBytes(StandardCharsets.UTF_8);
			out.writeByte(STRING);
			out.writeInt(b.length);
			out.write(b);
		} else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
			out.writeByte(INT);
			out.writeInt(((Number) v).intValue());
		} else if (v instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) v);
		} else if (v instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble((Double) v);
		} else if (v instanceof Float) {
			out.writeByte(FLOAT);
			out.writeFloat((Float) v);
		} else if (v instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) v);
		} else if (v instanceof int[]) {
			int[] a = (int[]) v;
			out.writeByte(INT_ARRAY);
			out.writeInt(a.length);
			for (int x : a)
				out.writeInt(x);
		} else if (v instanceof long[]) {
			long[] a = (long[]) v;
			out.writeByte(LONG_ARRAY);
			out.writeInt(a.length);
			for (long x : a)
				out.writeLong(x);
		} else if (v instanceof String[]) {
			String[] a = (String[]) v;
			out.writeByte(STRING_ARRAY);
			out.writeInt(a.length);
			for (String x : a)
				write(out, x);
		} else {
			ArrayList<Field> fields = fields(v.getClass());
			out.writeByte(TYPE);
			out.writeUTF(v.getClass().getName());
			out.writeInt(fields.size());
			try {
				for (Field f : fields) {
					out.writeUTF(f.getName());
					write(out, f.get(v));
				}
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
	}

	private static Object read(DataInputStream in) throws IOException {
		int tag = in.readByte();
		switch (tag) {
		case NULL:
			return null;
		case STRING: {
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return new String(b, StandardCharsets.UTF_8);
		}
		case INT:
			return in.readInt();
		case LONG:
			return in.readLong();
		case DOUBLE:
			return in.readDouble();
		case FLOAT:
			return in.readFloat();
		case BOOLEAN:
			return in.readBoolean();
		case INT_ARRAY: {
			int[] a = new int[in.readInt()];
			for (int i = 0; i < a.length; i++)
				a[i] = in.readInt();
			return a;
		}
		case LONG_ARRAY: {
			long[] a = new long[in.readInt()];
			for (int i = 0; i < a.length; i++)
				a[i] = in.readLong();
			return a;
		}
		case STRING_ARRAY: {
			String[] a = new String[in.readInt()];
			for (int i = 0; i < a.length; i++)
				a[i] = (String) read(in);
			return a;
		}
		case TYPE:
			try {
				Class<?> cls = Class.forName(in.readUTF(), true, RandomAccessFile.class.getClassLoader());
				Constructor<?> c = cls.getDeclaredConstructor();
				c.setAccessible(true);
				Object o = c.newInstance();
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					String name = in.readUTF();
					Object value = read(in);
					Field f;
					try {
						f = cls.getField(name);
					} catch (NoSuchFieldException e) {
						continue;
					}
					f.set(o, value);
				}
				return o;
			} catch (ReflectiveOperationException e) {
				throw new IOException(e);
			}
		default:
			throw new IOException("Unknown object tag: " + tag);
		}
	}

	private static ArrayList<Field> fields(Class<?> cls) {
		ArrayList<Field> list = new ArrayList<Field>();
		for (Field f : cls.getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				list.add(f);
		return list;
	}
}
