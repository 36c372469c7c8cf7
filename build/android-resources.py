#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources), in place of the Android Gradle plugin.

Usage: android-resources.py BASEDIR BUILDDIR FRAMEWORK_RES_APK

1. Unpacks the AARs that maven-dependency-plugin copied to BUILDDIR/aars/{main,test}: their classes
   (classes.jar and libs/*.jar) into BUILDDIR/aar-classes/{main,test}, their res/ and R.txt aside.
2. aapt2 compiles each library's res/ and src/main/res, then links them (the app last) with
   src/main/AndroidManifest.xml into BUILDDIR/resources.ap_, writing com.ap.japapv.R with final ids.
   The ids of src/main/java/androidx/cardview/R.java are kept through --stable-ids. This aapt2 (API 29)
   doesn't know <queries> (API 30): --warn-manifest-validation lets it through.
3. Writes an R class for each library package, from its R.txt names and the linked ids.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, build, framework = sys.argv[1:4]
APP_PACKAGE = 'com.ap.japapv'
aars = os.path.join(build, 'aars')
unpacked = os.path.join(build, 'aar')
gen = os.path.join(build, 'generated-sources', 'r')
work = os.path.join(build, 'aapt')


def unpack(scope):
    """Unpacks every AAR of one scope; returns their folders."""
    classes = os.path.join(build, 'aar-classes', scope)
    os.makedirs(classes, exist_ok=True)
    folders = []
    src = os.path.join(aars, scope)
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        folder = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(src, name)) as aar:
                aar.extractall(folder)
        stamp = os.path.join(folder, '.classes-' + scope)
        if not os.path.exists(stamp):
            jars = [os.path.join(folder, 'classes.jar')]
            libs = os.path.join(folder, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [n for n in j.namelist() if not n.startswith('META-INF/')])
            open(stamp, 'w').close()
        folders.append(folder)
    return folders


def run(*args):
    subprocess.run(args, check=True)


def symbols(path):
    """Reads an R.txt: {(type, name): (javatype, value)}."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def stable_ids():
    """The ids of src/main/java/androidx/cardview/R.java, in aapt2's --stable-ids form."""
    lines, kind = [], None
    with open(os.path.join(base, 'src/main/java/androidx/cardview/R.java')) as f:
        for line in f:
            m = re.search(r'class (\w+)', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
            m = re.search(r'int (\w+) = (\d+);', line)
            if m and kind != 'styleable':
                name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
                lines.append('%s:%s/%s = 0x%08x' % (APP_PACKAGE, kind, name, int(m.group(2))))
    path = os.path.join(work, 'stable-ids.txt')
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    return path


def write_r(package, table, names):
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    kinds = {}
    for kind, name in sorted(names):
        if (kind, name) in table:
            kinds.setdefault(kind, []).append((name,) + table[(kind, name)])
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(kinds.items()):
            f.write('    public static final class %s {\n' % kind)
            for name, jtype, value in fields:
                if jtype == 'int[]':
                    value = value.replace('{', '{ ').replace('}', ' }')
                f.write('        public static final %s %s = %s;\n' % (jtype, name, value))
            f.write('    }\n')
        f.write('}\n')


def main():
    main_aars = unpack('main')
    unpack('test')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(work, exist_ok=True)
    flats = []
    for folder in main_aars:
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(work, os.path.basename(folder) + '.zip')
            if not os.path.exists(out):
                run('aapt2', 'compile', '--dir', res, '-o', out)
            flats.append(out)
    app = os.path.join(work, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(base, 'src/main/res'), '-o', app)
    apk = os.path.join(build, 'resources.ap_')
    manifest = os.path.join(work, 'AndroidManifest.xml')
    rtxt = os.path.join(work, 'R.txt')
    link = ['aapt2', 'link', '-o', apk, '-I', framework,
            '--manifest', os.path.join(base, 'src/main/AndroidManifest.xml'),
            '--auto-add-overlay', '--warn-manifest-validation', '--stable-ids', stable_ids(),
            '--java', gen, '--output-text-symbols', rtxt, '--proguard', os.path.join(work, 'proguard.txt')]
    for flat in flats + [app]:
        link += ['-R', flat]
    run(*link)
    # aapt2 writes no merged manifest of its own here: the app's manifest is the merged one
    shutil.copy(os.path.join(base, 'src/main/AndroidManifest.xml'), manifest)

    linked = symbols(rtxt)
    packages = {}
    for folder in main_aars:
        lib_r = os.path.join(folder, 'R.txt')
        lib_manifest = os.path.join(folder, 'AndroidManifest.xml')
        if not (os.path.exists(lib_r) and os.path.exists(lib_manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(lib_manifest).read()).group(1)
        if package in (APP_PACKAGE, 'androidx.cardview'):
            continue  # androidx.cardview.R is in src/main/java
        packages.setdefault(package, set()).update(symbols(lib_r).keys())
    for package, names in packages.items():
        write_r(package, linked, names)

    config = os.path.join(build, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, APP_PACKAGE))


main()
