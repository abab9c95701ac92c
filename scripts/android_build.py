#!/usr/bin/env python3
"""Android build steps that Maven lacks, run in generate-sources from the project root.

1. Puts each AAR's classes.jar and libs/*.jar onto the class paths (target/classes, and
   target/test-classes for test-only AARs such as androidx.test:monitor).
2. Packages src/main/res with every AAR's res/ into target/resources.ap_ with Debian's aapt
   (Android 10 framework-res.apk), after rewriting what aapt v1 can't read in newer AARs.
3. Writes R classes from aapt's R.txt: one for the app, one per library package with resources.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
AAR_DIR = os.path.join(TARGET, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.relation.together2"
MAX_API = 29


def unpack_aars():
    """Returns the unpacked folders of all AARs; unpacks only when an AAR is new."""
    folders = []
    for path in sorted(glob.glob(os.path.join(AAR_DIR, "main", "*.aar"))) + sorted(glob.glob(os.path.join(AAR_DIR, "test", "*.aar"))):
        name = os.path.basename(path)
        test_only = "/test/" in path
        dest = os.path.join(AAR_DIR, "x", name[:-4])
        if dest in folders:
            continue
        folders.append(dest)
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(path) as aar:
            aar.extractall(dest)
        classes = os.path.join(TARGET, "test-classes" if test_only else "classes")
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        fix_resources(os.path.join(dest, "res"))
    return folders


def fix_resources(res):
    """Rewrites an AAR's resources into what aapt v1 against API 29 accepts."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        api = re.search(r"-v(\d+)(-|$)", folder)
        if api and int(api.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    files = sorted(glob.glob(os.path.join(res, "*", "*.xml")))
    for path in files:
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    for path in files:
        text = original = open(path, encoding="utf-8").read()
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
            # A local attr named android_lStar keeps the styleable index ColorStateListItem_android_lStar.
            text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            if "android:lStar" in text:
                text = text.replace("android:lStar", "app:lStar")
                if 'xmlns:app="' not in text:
                    text = text.replace("xmlns:android=", 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def newest(paths):
    times = [os.path.getmtime(os.path.join(root, f)) for p in paths if os.path.exists(p)
             for root, _, fs in (os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), None, [os.path.basename(p)])])
             for f in fs]
    return max(times, default=0)


def package_resources(folders):
    gen = os.path.join(TARGET, "aapt")
    apk = os.path.join(TARGET, "resources.ap_")
    inputs = ["src/main/res", "src/main/assets", "src/main/AndroidManifest.xml"]
    if os.path.exists(apk) and newest(inputs) < os.path.getmtime(apk):
        return os.path.join(gen, "R.txt")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-F", apk, "-J", gen, "--output-text-symbols", gen]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    for res in ["src/main/res"] + [os.path.join(f, "res") for f in folders]:
        if os.path.isdir(res):
            cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    return os.path.join(gen, "R.txt")


def read_symbols(path):
    """R.txt lines as {type: {name: (java type, value)}}."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            symbols.setdefault(parts[1], {})[parts[2]] = (parts[0], parts[3])
    return symbols


def write_r(package, symbols, values):
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(symbols):
        lines.append("  public static final class %s {" % kind)
        for name in sorted(symbols[kind]):
            java_type, value = values[kind][name]
            value = value.replace("{", "{ ").strip() if java_type == "int[]" else value
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def generate_r(r_txt, folders):
    values = read_symbols(r_txt)
    own = {os.path.dirname(os.path.relpath(p, "src/main/java")).replace(os.sep, ".")
           for p in glob.glob("src/main/java/**/R.java", recursive=True)}
    write_r(APP_PACKAGE, values, values)
    done = {APP_PACKAGE}
    for folder in folders:
        lib_r = os.path.join(folder, "R.txt")
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.exists(lib_r) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        symbols = read_symbols(lib_r)
        if not package or not symbols or package.group(1) in done | own:
            continue
        done.add(package.group(1))
        mine = {k: {n: v for n, v in names.items() if n in values.get(k, {})} for k, names in symbols.items()}
        write_r(package.group(1), {k: v for k, v in mine.items() if v}, values)


def main():
    folders = unpack_aars()
    generate_r(package_resources(folders), folders)


if __name__ == "__main__":
    main()
