#!/usr/bin/env python3
"""Build step: the refresh-layout AARs on Maven Central are compiled against the old support library, which no
registry here serves. This rewrites the support-library class names in their class files' constant pools to the
androidx classes the app ships (what Gradle's Jetifier does at build time). Usage: jetify.py DIR..."""
import os
import struct
import sys

MAP = [
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/widget/', b'androidx/core/widget/'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]
# bytes taken by each constant-pool entry kind other than Utf8 (tag 1)
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def remap(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = rename(data[i + 3:i + 3 + length])
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + SIZES[tag]])
            i += SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    out.append(data[i:])
    return b''.join(out)


for root in sys.argv[1:]:
    for folder, _, files in os.walk(root):
        for name in files:
            path = os.path.join(folder, name)
            with open(path, 'rb') as f:
                data = f.read()
            if name.endswith('.class') and b'android/support/' in data:
                with open(path, 'wb') as f:
                    f.write(remap(data))
